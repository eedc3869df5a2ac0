/*
 * Holds Gson-mapped trend text and two optional scores. The trend is parceled as a nullable
 * string, and each score goes behind an int flag because writeDouble cannot carry null.
 * createFromParcel reads the same sequence: a string, then a flag and optional double twice.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EChargingScoreInformation(
    @SerializedName("trend")
        val trend: String?,
    @SerializedName("score")
        val score: Double?,
    @SerializedName("scoreByLocation")
    val scoreByLocation: Double?
) : Parcelable {

    /**
     * Example: trend "up", score null, scoreByLocation 4.5 write "up", 0, 1, 4.5; the reader reads
     * no double after the first flag and reads 4.5 after the second.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trend)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(score)
        }
        if (scoreByLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(scoreByLocation)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EChargingScoreInformation> {
        override fun createFromParcel(parcel: Parcel): EChargingScoreInformation {
            // The arguments follow the constructor order trend, score, scoreByLocation, which is
            // the same order the values were written.
            return EChargingScoreInformation(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<EChargingScoreInformation?> {
            return arrayOfNulls(size)
        }
    }
}
