/*
 * Moves an image URI, a description and an id between Android components as a Parcelable.
 * writeToParcel writes the URI, then the description, then the id, and CREATOR reads them back in
 * that order, so the two must change together.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.image_edit.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageEdit(val imageUri: Uri, val description: String, val id: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(imageUri, flags)
        out.writeString(description)
        out.writeString(id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageEdit> = object : Parcelable.Creator<ImageEdit> {
            override fun createFromParcel(parcel: Parcel): ImageEdit {
                // The !! calls throw if the parcel holds a null URI or a null string in any slot.
                return ImageEdit(
                    parcel.readParcelable<Uri>(ImageEdit::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ImageEdit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
