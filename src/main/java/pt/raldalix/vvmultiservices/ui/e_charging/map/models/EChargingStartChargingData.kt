/*
 * Bundles the identifiers and flags needed to start a charging session so they can be passed
 * between components in a Parcel. Fields are written in declaration order and read back in the
 * same order. The two service objects default to null and may stay null.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.map.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingService
import pt.talrezo.echarging.linkbeyond.models.EChargingServiceData

data class EChargingStartChargingData(
    val selectedService: EChargingService? = null,
    val chargerAlreadySelected: Boolean,
    val offerId: String,
    val locationId: String,
    val operatorId: String,
    val code: String,
    val groupId: String,
    val initServiceOnGoingData: EChargingServiceData? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EChargingStartChargingData> {
        /**
         * The five id strings are written from non-null properties, so the !! reads hold as long
         * as the read order matches the write order.
         */
        override fun createFromParcel(parcel: Parcel) = EChargingStartChargingData(
            parcel.readParcelable(EChargingStartChargingData::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(EChargingStartChargingData::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<EChargingStartChargingData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(selectedService, flags)
            // chargerAlreadySelected is encoded as 1 or 0, and the reader takes any non-zero int
            // as true.
            writeInt(if (chargerAlreadySelected) 1 else 0)
            writeString(offerId)
            writeString(locationId)
            writeString(operatorId)
            writeString(code)
            writeString(groupId)
            writeParcelable(initServiceOnGoingData, flags)
        }
    }
}
