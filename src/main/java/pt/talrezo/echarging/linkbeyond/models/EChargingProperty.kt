/*
 * Wraps one optional string and parcels it with a single writeString, which createFromParcel
 * undoes with one readString.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingProperty(
    val value: String?
) : Parcelable {

    /**
     * A null value survives the round trip, because readString returns null where writeString
     * wrote null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingProperty> {
        override fun createFromParcel(parcel: Parcel): EChargingProperty {
            return EChargingProperty(parcel.readString())
        }

        override fun newArray(size: Int): Array<EChargingProperty?> {
            return arrayOfNulls(size)
        }
    }
}
