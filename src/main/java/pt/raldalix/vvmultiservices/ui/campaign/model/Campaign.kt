/*
 * Holds the content of a campaign overlay and carries it between screens as a Parcelable.
 * writeToParcel and CREATOR must agree on order: four strings, then for cta and for linkLabel an
 * int flag (0 absent, 1 followed by the nested object's fields), then the analytics value.
 * validOrNull and isDisplayable decide whether a campaign has enough content to show. The two
 * validity checks require both text and URL on an action.
 */
package pt.raldalix.vvmultiservices.ui.campaign.model

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
        val pageTitle: String?,
        val imageUrl: String?,
        val title: String?,
        val subTitle: String?,
        val cta: Cta?,
        val linkLabel: LinkLabel?,
        val analyticsContextValue: String?) : Parcelable {

    /**
     * Because cta is a val, the compiler treats it as non-null after the first check, so cta.url
     * needs no safe call.
     */
    fun isCtaValid(): Boolean =
            cta?.text != null && cta.url != null

    fun isLinkLabelValid(): Boolean =
            linkLabel?.text != null && linkLabel.url != null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageTitle)
        out.writeString(imageUrl)
        out.writeString(title)
        out.writeString(subTitle)
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (linkLabel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            linkLabel.writeToParcel(out, flags)
        }
        out.writeString(analyticsContextValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {

            // Arguments are read in the same order writeToParcel writes them; a mismatch would
            // shift every later field. Any non-zero flag reads the nested object, so both checks
            // accept the 1 that was written.
            override fun createFromParcel(parcel: Parcel) = Campaign(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) LinkLabel.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
        }

        /**
         * For example, a campaign with analytics value set and only imageUrl is displayable; one
         * with title, imageUrl and subTitle all null is not, whatever its pageTitle.
         */
        fun isDisplayable(other: Campaign?): Boolean = other?.validOrNull() != null
    }
    override fun describeContents() = 0

    // Valid only with an analytics context value and at least one of title, image or subtitle.
    fun validOrNull(): Campaign? =
            if (analyticsContextValue != null && (title != null || imageUrl != null || subTitle != null)) this else null

}
