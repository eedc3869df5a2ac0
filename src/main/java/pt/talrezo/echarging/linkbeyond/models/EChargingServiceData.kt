/*
 * Carries the parameters of one selected service offer and flattens them into a Parcel in a fixed
 * order that CREATOR reads back identically. Only activityStep has a presence flag. active is
 * stored as an int, and maxPrice goes through Java serialization. The other strings are read back
 * with a non-null assertion. nameNumber and nameSuffix split longName at its first hyphen.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Model class representing the E-Charging service data specifications
 */

data class EChargingServiceData(
    val activityStep: EChargingActivityStep?,
    val active: Boolean,
    val currency: EChargingCurrency,
    val group: String,
    val location: String,
    val locationId: String,
    val longName: String,
    val maxPrice: BigDecimal?,
    val offerId: String,
    val shortName: String,
    val operatorId: String,
    val variantCode: String
) : Parcelable {
    val nameNumber: String
        get() {
            return try {
                // For "03-Slow" the prefix parses to 3 and gives "3". A prefix that is not an
                // integer, or is outside Int range, gives "".
                longName
                    .substringBefore("-")
                    .toIntOrNull()
                    ?.toString() ?: ""
            } catch (e: Exception) {
                ""
            }
        }

    val nameSuffix: String
        get() {
            // Without a hyphen the whole longName is returned.
            return longName.substringAfter("-")
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingServiceData> = object: Parcelable.Creator<EChargingServiceData> {
            override fun createFromParcel(source: Parcel): EChargingServiceData {
                return EChargingServiceData(
                    if (source.readInt() == 0) null else EChargingActivityStep.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    EChargingCurrency.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as BigDecimal?,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }
            override fun newArray(size: Int): Array<EChargingServiceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (activityStep == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            activityStep.writeToParcel(dest, flags)
        }
        // The Boolean is stored as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (active) 1 else 0)
        // currency is non-null, so it is written without a flag and read back unconditionally.
        currency.writeToParcel(dest, flags)
        dest.writeString(group)
        dest.writeString(location)
        dest.writeString(locationId)
        dest.writeString(longName)
        dest.writeSerializable(maxPrice)
        dest.writeString(offerId)
        dest.writeString(shortName)
        dest.writeString(operatorId)
        dest.writeString(variantCode)
    }
}
