/*
 * A Parcelable holding four optional address strings, written in the same order the Parcel
 * constructor reads them back; writeString and readString carry null directly, so no presence
 * flags are needed.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingAddress (
    val city: String?,

    val country: String?,

    val postalCode: String?,

    val street: String?
): Parcelable {
    /**
     * All four values are strings, so a change of order on only one side would put values into the
     * wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(street)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingAddress> {
        override fun createFromParcel(parcel: Parcel): EChargingAddress {
            return EChargingAddress(parcel)
        }

        override fun newArray(size: Int): Array<EChargingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
