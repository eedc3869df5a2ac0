/*
 * Wraps a list of incidents for a Parcel as a count, followed by each incident's fields written
 * inline with no per-item class name.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable

data class Incidents(val list: List<Incident>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incidents> = IncidentsCreator()
    }

    class IncidentsCreator : Parcelable.Creator<Incidents> {
        /**
         * Reads the count, then calls Incident's creator that many times; an empty list is just a
         * 0.
         */
        override fun createFromParcel(parcel: Parcel) =
            Incidents(List(parcel.readInt()) { Incident.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<Incidents?> = arrayOfNulls(size)
    }
}
