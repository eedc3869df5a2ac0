/*
 * Holds one gallery entry with an optional title, image URL and video URL. It is written to a
 * Parcel as three strings in that order, and CREATOR reads them back in the same order, so any of
 * them may be null.
 */
package pt.raldalix.vvmultiservices.ui.common.gallery.models

import android.os.Parcel
import android.os.Parcelable

data class Gallery(
    val title: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery {
            return Gallery(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Gallery?> {
            return arrayOfNulls(size)
        }
    }
}
