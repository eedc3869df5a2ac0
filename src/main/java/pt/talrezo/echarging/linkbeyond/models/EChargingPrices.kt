/*
 * Holds a Gson-mapped tariff dimension and VAT-inclusive value, and parcels each behind an int
 * presence flag. The enum is written by its constant name and the value as a double, and both are
 * read back in the same order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import pt.talrezo.echarging.ui.map.enums.PriceEnum

data class EChargingPrices(
    @SerializedName("tariff_dimension")
    val tariffDimension: PriceEnum?,
    @SerializedName("value_with_vat")
    val valueWithVat: Double?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tariffDimension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // createFromParcel restores this with PriceEnum.valueOf, which throws
            // IllegalArgumentException if the name matches no constant.
            parcel.writeString(tariffDimension.name)
        }

        if (valueWithVat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueWithVat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingPrices> {
        override fun createFromParcel(parcel: Parcel): EChargingPrices {
            return EChargingPrices(
                if (parcel.readInt() == 0) { null } else { PriceEnum.valueOf(parcel.readString()!!) },
                if (parcel.readInt() == 0) { null } else { parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<EChargingPrices?> {
            return arrayOfNulls(size)
        }
    }
}
