/*
 * Holds an optional url and videoUrl that Gson can fill from JSON keys of the same names, and
 * passes them between Android components as a Parcelable; the creator rebuilds it by reading the
 * two strings back in the order writeToParcel wrote them.
 */
package pt.raldalix.vvmultiservices.impl.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationData (@SerializedName("url") private val url: String? = null,
                             @SerializedName("videoUrl") private val videoUrl: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel, which reads url first and videoUrl second;
        // changing one side alone would swap the two fields.
        out.writeString(this.url)
        out.writeString(this.videoUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = NotificationDataCreator()
    }

    class NotificationDataCreator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

}
