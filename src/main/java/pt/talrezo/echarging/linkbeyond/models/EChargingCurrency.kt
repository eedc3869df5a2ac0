/*
 * Carries a currency's symbol, name and image as nullable strings and sends them through a Parcel,
 * writing and reading the three strings in one fixed order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingCurrency(
    val symbol: String?,
    val name: String?,
    val image: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(symbol)
        out.writeString(name)
        out.writeString(image)
    }

    class CurrencyCreator : Parcelable.Creator<EChargingCurrency> {
        /**
         * Reads symbol, name and image in the order writeToParcel wrote them; swapping the order
         * on either side would put values in the wrong fields without raising an error.
         */
        override fun createFromParcel(parcel: Parcel): EChargingCurrency {
            return EChargingCurrency(
                symbol = parcel.readString(),
                name = parcel.readString(),
                image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EChargingCurrency?> {
            return arrayOfNulls(size);
        }

    }

    companion object {
        @JvmField
        val CREATOR = CurrencyCreator()
    }
}
