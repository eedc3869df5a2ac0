/*
 * Holds one incident's id, description and optional coordinates, and moves them through an Android
 * Parcel. writeToParcel and the creator must use the same field order (id, then description, then
 * coordinates), or the fields read back shifted.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates

data class Incident(
    val id: String,
    val incidentDescription: String,
    private var coordinates: Coordinates? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(this@Incident.id)
            writeString(this@Incident.incidentDescription)
            writeParcelable(this@Incident.coordinates, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incident> = IncidentCreator()
    }

    class IncidentCreator : Parcelable.Creator<Incident> {
        /**
         * Both strings were written from non-null fields, and an empty coordinates slot reads back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel) = Incident(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<Coordinates>(Incident::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Incident?> = arrayOfNulls(size)
    }
}
