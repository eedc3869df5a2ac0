/*
 * Carries a link label's text, URL and analytics value between screens as a Parcelable, writing
 * the three strings in order and reading them back in that same order in CREATOR.
 */
package pt.raldalix.vvmultiservices.ui.campaign.model

import android.os.Parcel
import android.os.Parcelable

data class LinkLabel(
        val text: String?,
        val url: String?,
        val analyticsContextValue: String?) : Parcelable {

    /**
     * The flags are not needed because only strings are written.
     */
    override fun writeToParcel(out: Parcel, ignored: Int) {
        out.writeString(text)
        out.writeString(url)
        out.writeString(analyticsContextValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkLabel> = object : Parcelable.Creator<LinkLabel> {

            override fun createFromParcel(parcel: Parcel) =
                    LinkLabel(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LinkLabel>(size)
        }
    }
    override fun describeContents() = 0
}
