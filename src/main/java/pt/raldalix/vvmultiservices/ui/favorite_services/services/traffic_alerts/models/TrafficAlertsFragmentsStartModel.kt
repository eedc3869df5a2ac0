/*
 * Carries the toolbar colours, an optional list of alerts and an optional alert to edit between
 * screens, flattened into a Parcel. writeToParcel and createFromParcel must mirror each other
 * field by field. The order is two strings, then a presence flag followed by the count and the
 * alerts, then a presence flag followed by the single alert.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TrafficAlertsFragmentsStartModel(
    val toolbarColor: String? = null,
    val toolbarGradientColor: String? = null,
    val trafficAlertsList: List<TrafficAlert>? = null,
    val trafficAlertToEdit : TrafficAlert? = null
) : Parcelable {

    private object TrafficAlertsFragmentsStartModelCreator : Parcelable.Creator<TrafficAlertsFragmentsStartModel> {

        override fun createFromParcel(parcel: Parcel): TrafficAlertsFragmentsStartModel {
            val toolbarColor = parcel.readString()
            val toolbarGradientColor = parcel.readString()
            // A 0 marker means the list was written as null
            val trafficAlertsList = if (parcel.readInt() == 0) {
                null
            } else {
                // This branch is reached only when the flag was non-zero, and the count then says
                // how many alerts follow. For example, flag 1 with size 2 reads two alerts. An
                // empty list writes flag 1 and size 0, so it comes back empty rather than null.
                val size = parcel.readInt()
                ArrayList<TrafficAlert>(size).apply {
                    repeat(size) {
                        add(TrafficAlert.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Any non-zero flag means an alert follows, although writeToParcel only ever writes 1
            // here.
            val trafficAlertToEdit = if (parcel.readInt() != 0) {
                TrafficAlert.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return TrafficAlertsFragmentsStartModel(
                toolbarColor,
                toolbarGradientColor,
                trafficAlertsList,
                trafficAlertToEdit
            )
        }

        override fun newArray(size: Int): Array<TrafficAlertsFragmentsStartModel?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(toolbarColor)
            writeString(toolbarGradientColor)
            // Writing flag 0 for null, instead of a size, keeps null distinct from an empty list
            // when the parcel is read back.
            if (trafficAlertsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(trafficAlertsList.size)
                for (alert in trafficAlertsList) {
                    alert.writeToParcel(parcel, flags)
                }
            }
            if (trafficAlertToEdit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                trafficAlertToEdit.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficAlertsFragmentsStartModel> = TrafficAlertsFragmentsStartModelCreator

    }

}
