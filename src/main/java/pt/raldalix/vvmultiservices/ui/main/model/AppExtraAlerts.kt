/*
 * Carries a news-walkthrough flag and an optional campaign, and writes them to a Parcel and reads
 * them back by hand. writeToParcel and CREATOR.createFromParcel must keep the same order: an int
 * for the flag, then an int presence marker, then the campaign's own fields only when the marker
 * is 1.
 */
package pt.raldalix.vvmultiservices.ui.main.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.campaign.model.Campaign

data class AppExtraAlerts(val showNewsWalkthrough: Boolean, val adobeCampaign: Campaign?) :
    Parcelable {

    /**
     * False only when the flag is off and the campaign is either null or gives null from
     * validOrNull.
     */
    fun shouldShowAlerts(): Boolean = showNewsWalkthrough || adobeCampaign?.validOrNull() != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showNewsWalkthrough) 1 else 0)
        // The 0 marker tells the reader to skip the campaign's fields.
        if (adobeCampaign == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adobeCampaign.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppExtraAlerts> =
            object : Parcelable.Creator<AppExtraAlerts> {
                override fun createFromParcel(parcel: Parcel): AppExtraAlerts {
                    return AppExtraAlerts(
                        showNewsWalkthrough = parcel.readInt() != 0L.toInt(),
                        adobeCampaign = if (parcel.readInt() == 0) null else Campaign.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<AppExtraAlerts?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
