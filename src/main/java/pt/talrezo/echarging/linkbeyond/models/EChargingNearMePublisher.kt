/*
 * Pairs a location id with a publisher string and parcels them as two strings, location id first.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingNearMePublisher(val locationId: String, val publisher: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationId);
        out.writeString(publisher)
    }

    class PublisherCreator : Parcelable.Creator<EChargingNearMePublisher> {
        /**
         * Reads follow the write order; both fields are non-null when written, so the !! checks
         * succeed for parcels from writeToParcel, while a null string read here would throw.
         */
        override fun createFromParcel(parcel: Parcel): EChargingNearMePublisher {
            return EChargingNearMePublisher(
                locationId = parcel.readString()!!,
                publisher = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EChargingNearMePublisher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingNearMePublisher> = PublisherCreator()
    }

}
