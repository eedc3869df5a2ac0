/*
 * Bundles three non-null identifiers, offer, link location and publisher, into a Parcelable
 * written as three strings in that order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingMarker(val offerId: String, val linkLocationId: String, val publisherId: String) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(linkLocationId)
        out.writeString(publisherId)
    }

    class MarkerCreator : Parcelable.Creator<EChargingMarker> {
        /**
         * The !! assertions hold for parcels produced by writeToParcel, since every field is
         * non-null; reads must stay in offerId, linkLocationId, publisherId order to match the
         * writes.
         */
        override fun createFromParcel(parcel: Parcel): EChargingMarker {
            return EChargingMarker(
                offerId = parcel.readString()!!,
                linkLocationId = parcel.readString()!!,
                publisherId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EChargingMarker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingMarker> = MarkerCreator()
    }
}
