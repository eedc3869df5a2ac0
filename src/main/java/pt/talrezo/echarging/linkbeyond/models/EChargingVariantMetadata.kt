/*
 * Holds a charging variant's standard, maximum electric power and optional price list, with JSON
 * keys mapped by Gson annotations, and moves between Android components as a Parcelable.
 * writeToParcel and the nested creator must agree on field order: the standard string, the power
 * int, then a presence flag, a count and each price's own parcel form. Equality and hashing cover
 * all three fields.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EChargingVariantMetadata(
    @SerializedName("standard") val standard: String?,
    @SerializedName("max_electric_power") val maxElectricPower: Int,
    @SerializedName("prices") val prices: List<EChargingPrices>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EChargingVariantMetadata) return false
        if (standard != other.standard) return false
        if (maxElectricPower != other.maxElectricPower) return false
        if (prices != other.prices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = standard?.hashCode() ?: 0
        result = 31 * result + maxElectricPower
        result = 31 * result + (prices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EChargingVariantMetadata(standard=$standard, maxElectricPower=$maxElectricPower, prices=$prices)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.standard)
        out.writeInt(this.maxElectricPower)
        // Flag 0 lets the reader rebuild a null list rather than an empty one. Flag 1 means a
        // count and that many entries follow.
        if (this.prices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.prices.size)
            for (price in this.prices) {
                price.writeToParcel(out, flags)
            }
        }
    }

    class VariantMetadataCreator : Parcelable.Creator<EChargingVariantMetadata> {
        override fun createFromParcel(parcel: Parcel): EChargingVariantMetadata {
            // Arguments are evaluated left to right, so reads follow the write order. For example,
            // flag 1 then count 2 reads two prices, while flag 0 reads nothing more and passes
            // null.
            return EChargingVariantMetadata(parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0)
                        null
                    else
                    {
                        val size = parcel.readInt()
                        val prices = ArrayList<EChargingPrices>(size)
                        for (i in 0 until size) {
                            // Each entry is rebuilt by EChargingPrices.CREATOR, which has to
                            // consume exactly what price.writeToParcel wrote, or every later read
                            // shifts.
                            prices.add(EChargingPrices.CREATOR.createFromParcel(parcel))
                        }
                        prices
                    })
        }

        override fun newArray(size: Int): Array<EChargingVariantMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingVariantMetadata> = VariantMetadataCreator()
    }
}
