/*
 * Wraps a list of TrafficAlert items so it can travel through a Parcel. writeToParcel writes the
 * count and then each alert, and the creator reads them back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TrafficAlerts(
    val list: List<TrafficAlert>
) : Parcelable {

    private object TrafficAlertsCreator : Parcelable.Creator<TrafficAlerts> {
        override fun createFromParcel(parcel: Parcel): TrafficAlerts {
            // The count must be read first because the alerts that follow are read one after
            // another from the same parcel position. A size of 0 yields an empty list.
            val size = parcel.readInt()
            val list = ArrayList<TrafficAlert>(size)
            repeat(size) {
                list.add(TrafficAlert.CREATOR.createFromParcel(parcel))
            }
            return TrafficAlerts(list)
        }

        override fun newArray(size: Int): Array<TrafficAlerts?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (alert in list) {
            alert.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficAlerts> = TrafficAlertsCreator
    }
}
