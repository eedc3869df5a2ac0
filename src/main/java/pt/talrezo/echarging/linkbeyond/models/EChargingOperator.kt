/*
 * Carries an operator's four optional text fields across Android Parcels, writing them in a fixed
 * order that createFromParcel reads back in the same order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingOperator(
    val icon: String?,
    val id: String?,
    val metadata: String?,
    val name: String?
) : Parcelable {

    /**
     * The order icon, id, metadata, name must match the reads in createFromParcel; writeString
     * accepts null, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(metadata)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingOperator> {
        override fun createFromParcel(parcel: Parcel): EChargingOperator {
            return EChargingOperator(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EChargingOperator?> {
            return arrayOfNulls(size)
        }
    }
}
