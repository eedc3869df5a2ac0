/*
 * Holds an optional minimum and maximum duration as nullable longs. Each is written to the Parcel
 * as an int presence flag followed, when present, by the long value.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingDuration(
    val min: Long?,
    val max: Long?
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * For min = null and max = 30, the sequence written is 0, then 1 and 30; the creator reads
     * this back as null and 30.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        if (min == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(min)
        }

        if (max == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(max)
        }
    }

    class DurationCreator : Parcelable.Creator<EChargingDuration> {
        /**
         * The flag and value for min are read before those for max, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): EChargingDuration {
            return EChargingDuration(
                min = if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                max = if (parcel.readInt() == 0) { null } else { parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<EChargingDuration?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = DurationCreator()
    }
}
