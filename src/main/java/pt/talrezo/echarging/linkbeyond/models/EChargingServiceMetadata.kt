/*
 * Holds a service's capability names and last-update text, with SerializedName binding them to the
 * snake_case keys Gson reads and writes. The parcel format is the string list followed by the
 * string, read back in that same order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class representing the E-Charging service metadata
 */

data class EChargingServiceMetadata(
    @field:SerializedName("capabilities")
    val capabilities: List<String>?,

    @field:SerializedName("last_updated")
    val lastUpdated: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingServiceMetadata> = object: Parcelable.Creator<EChargingServiceMetadata> {
            override fun createFromParcel(source: Parcel): EChargingServiceMetadata {
                return EChargingServiceMetadata(
                    source.createStringArrayList(),
                    source.readString()
                )
            }
            override fun newArray(size: Int): Array<EChargingServiceMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(capabilities)
        dest.writeString(lastUpdated)
    }
}
