/*
 * Holds a location's parking type and optional score information, which Gson maps from JSON
 * through the SerializedName keys and EChargingLocation parcels as a nested object. The parking
 * type string is written first, followed by a 0/1 presence flag and the nested score object when
 * present. MetadataCreator reads them in the same order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EChargingLocationMetadata(
    @SerializedName("parking_type")
    val parkingType: String?,
    @SerializedName("scoreInformation")
    val scoreInformation: EChargingScoreInformation?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parkingType)
        // A null scoreInformation writes only the 0 flag, so nothing more is consumed for it on
        // read.
        if (scoreInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scoreInformation.writeToParcel(out, flags)
        }
    }

    class MetadataCreator : Parcelable.Creator<EChargingLocationMetadata> {
        override fun createFromParcel(parcel: Parcel): EChargingLocationMetadata {
            return EChargingLocationMetadata(
                parkingType = parcel.readString(),
                scoreInformation = if (parcel.readInt() == 0) null else EChargingScoreInformation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EChargingLocationMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingLocationMetadata> = MetadataCreator()
    }

}
