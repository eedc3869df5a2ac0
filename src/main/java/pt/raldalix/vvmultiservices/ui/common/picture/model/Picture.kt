/*
 * Holds a picture entry: a string id (a random UUID by default), an image Uri and an editable
 * description. It is Parcelable, so it can travel in Intents and Bundles. writeToParcel and
 * PictureCreator write and read the three fields in the same order. Equality and hashing cover all
 * three fields, so changing the description makes an item unequal to its earlier copy.
 */
package pt.raldalix.vvmultiservices.ui.common.picture.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class Picture(
    val id: String = UUID.randomUUID().toString(),
    val image: Uri,
    var description: String = ""
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order id, image, description must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(image, flags)
        dest.writeString(description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Picture) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Because description is a var, editing it changes the hash. Do not change it while the item
     * sits in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Picture(id=$id, image=$image, description=$description)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Picture> = PictureCreator()
    }

    class PictureCreator : Parcelable.Creator<Picture> {

        override fun createFromParcel(parcel: Parcel): Picture {

            val id = parcel.readString()
            // Uses Picture's class loader to rebuild the Uri parcelable.
            val image = parcel.readParcelable<Uri>(
                Picture::class.java.classLoader)
            val description = parcel.readString()

            // The !! calls throw if a field was null. Parcels written by writeToParcel always hold
            // non-null values.
            return Picture(
                id!!,
                image!!,
                description!!
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
