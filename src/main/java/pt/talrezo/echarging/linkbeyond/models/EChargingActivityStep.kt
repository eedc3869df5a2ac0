/*
 * Holds the data of an activity step and lets it travel in a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and each nullable primitive, nullable
 * enum or nullable nested object is preceded by an int flag, 0 for null and 1 for present, so both
 * sides must change together. price and totalPrice go through writeSerializable without a flag,
 * and enums are stored by name and restored with valueOf.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import pt.talrezo.echarging.ui.map.enums.ActivityStepStatusEnum

data class EChargingActivityStep (
    val metadata: String,

    val status: ActivityStepStatusEnum,

    val statusDate: Long,

    val timeData: EChargingTimeData?,


    val activityStepId: String,

    val duration: Long?,

    val consumption: Double?,

    val unit: String,

    val startActivityStepDate: Long?,

    val stopActivityStepDate: Long?,

    val price: BigDecimal?,

    val priceType: EChargingPriceType?,

    val totalPrice: BigDecimal?,

    val origin: EChargingLocation
): Parcelable {
    /**
     * The !! on readString requires that these non-null strings were written as non-null; valueOf
     * throws IllegalArgumentException if a stored name matches no enum constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ActivityStepStatusEnum.valueOf(parcel.readString()!!),
        parcel.readLong(),
        if (parcel.readInt() == 0) null
        else EChargingTimeData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else parcel.readLong(),
        if (parcel.readInt() == 0) null
        else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else parcel.readLong(),
        if (parcel.readInt() == 0) null
        else parcel.readLong(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null
        else EChargingPriceType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal?,
        EChargingLocation.CREATOR.createFromParcel(parcel)
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metadata)
        parcel.writeString(status.name)
        parcel.writeLong(statusDate)
        // Example: a null timeData writes just 0, otherwise 1 followed by the nested object's own
        // fields, matching the reader's readInt() == 0 check.
        if(timeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeData.writeToParcel(parcel, flags)
        }
        parcel.writeString(activityStepId)
        if(duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        if(consumption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(consumption)
        }
        parcel.writeString(unit)
        if(startActivityStepDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startActivityStepDate)
        }
        if(stopActivityStepDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(stopActivityStepDate)
        }
        // writeSerializable accepts null, so price needs no presence flag.
        parcel.writeSerializable(price)
        if(priceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(priceType.name)
        }
        parcel.writeSerializable(totalPrice)
        // origin is non-null and written last with no flag, mirroring the final createFromParcel
        // call in the reading constructor.
        origin.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the required static creator field.
     */
    companion object CREATOR : Parcelable.Creator<EChargingActivityStep> {
        override fun createFromParcel(parcel: Parcel): EChargingActivityStep {
            return EChargingActivityStep(parcel)
        }

        override fun newArray(size: Int): Array<EChargingActivityStep?> {
            return arrayOfNulls(size)
        }
    }
}
