/*
 * Parcels a price range with unit text, BigDecimal bounds and an optional nested
 * EChargingCurrency. The strings and bounds rely on the Parcel handling null directly. The
 * currency is wrapped in an int presence flag and delegates to its own writeToParcel and CREATOR,
 * so both sides of that pair must stay in step.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class EChargingPrice(
    val unitValue: String?,
    val unitName: String?,
    val max: BigDecimal?,
    val min: BigDecimal?,
    val currency: EChargingCurrency?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitValue)
        parcel.writeString(unitName)
        // BigDecimal is Serializable, so writeSerializable carries null, value and scale without a
        // separate flag.
        parcel.writeSerializable(max)
        parcel.writeSerializable(min)

        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingPrice> {
        override fun createFromParcel(parcel: Parcel): EChargingPrice {
            return EChargingPrice(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingCurrency.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<EChargingPrice?> {
            return arrayOfNulls(size)
        }
    }
}
