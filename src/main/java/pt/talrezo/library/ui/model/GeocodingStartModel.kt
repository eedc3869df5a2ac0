/*
 * Parcelable holding optional toolbar colours and a view-to-update string. All three are written
 * and read as nullable strings in a fixed order.
 */
package pt.talrezo.library.ui.model

import android.os.Parcel
import android.os.Parcelable

open class GeocodingStartModel(
    private val toolbarColor: String? = null,
    private val toolbarGradientColor: String? = null,
    open val viewToUpdate: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel. viewToUpdate goes through its
     * open getter, so a subclass's value is the one written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarColor)
        dest.writeString(toolbarGradientColor)
        dest.writeString(viewToUpdate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GeocodingStartModel> {

            override fun createFromParcel(`in`: Parcel) = GeocodingStartModel(
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GeocodingStartModel>(size)
        }
    }
}
