/*
 * Parcels a product's optional currency and name strings, which are read back in the order
 * written.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingProduct(
    val currency: String?,
    val name: String?
) : Parcelable {

    /**
     * Null strings pass through writeString directly; reordering these two lines without changing
     * createFromParcel would swap currency and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingProduct> {
        override fun createFromParcel(parcel: Parcel): EChargingProduct {
            return EChargingProduct(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EChargingProduct?> {
            return arrayOfNulls(size)
        }
    }
}
