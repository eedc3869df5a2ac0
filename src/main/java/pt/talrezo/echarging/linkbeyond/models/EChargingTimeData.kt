/*
 * Stores four Long time values and writes them to a Parcel in declaration order. The two nullable
 * values are each preceded by an int flag, 0 for null and 1 for present, because a Long cannot be
 * written as null directly. CREATOR reads each flag and then its value in the same sequence.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class representing the E-Charging service timing data
 */

data class EChargingTimeData(
    val elapsedTime: Long,
    val refreshTime: Long?,
    val timeToExpiration: Long?,
    val timeToStart: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingTimeData> = object: Parcelable.Creator<EChargingTimeData> {
            override fun createFromParcel(source: Parcel): EChargingTimeData {
                return EChargingTimeData(
                    source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<EChargingTimeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With refreshTime null and timeToExpiration 5, the stream is elapsedTime, 0, 1, 5,
     * timeToStart.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(elapsedTime)
        if (refreshTime == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(refreshTime)
        }
        if (timeToExpiration == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(timeToExpiration)
        }
        dest.writeLong(timeToStart)
    }
}
