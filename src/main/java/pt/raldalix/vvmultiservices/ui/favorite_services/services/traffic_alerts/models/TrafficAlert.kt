/*
 * Carries one saved traffic alert (freeway, entry, exit, direction, time window and week days)
 * through an Android Parcel. The eleven strings are written in declaration order, followed by the
 * number of week days and each day's enum name. The creator reads them back in exactly that order.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.enums.WeekDay

data class TrafficAlert(
    val alertId: String?,
    val freewayId: String,
    val freeway: String,
    val freewayEntryId: String,
    private val freewayEntry: String?,
    val freewayExitId: String,
    private val freewayExit: String?,
    val freewayDirectionId: String,
    var freewayDirectionDescription: String?,
    val alertTimeStart: String,
    val alertTimeFinish: String,
    val alertWeekDays: List<WeekDay>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.alertId)
        out.writeString(this.freewayId)
        out.writeString(this.freeway)
        out.writeString(this.freewayEntryId)
        out.writeString(this.freewayEntry)
        out.writeString(this.freewayExitId)
        out.writeString(this.freewayExit)
        out.writeString(this.freewayDirectionId)
        out.writeString(this.freewayDirectionDescription)
        out.writeString(this.alertTimeStart)
        out.writeString(this.alertTimeFinish)
        // Days are written by name, so reordering the WeekDay constants leaves stored data
        // readable, but renaming one does not.
        out.writeInt(this.alertWeekDays.size)
        this.alertWeekDays.forEach {
            out.writeString(it.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficAlert> = TrafficAlertCreator()
    }

    class TrafficAlertCreator : Parcelable.Creator<TrafficAlert> {
        /**
         * Only alertId, freewayEntry, freewayExit and freewayDirectionDescription may read back
         * null. The other slots use !!, which throws if one is null, and valueOf throws on a day
         * name that is not in WeekDay.
         */
        override fun createFromParcel(parcel: Parcel) = TrafficAlert(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { WeekDay.valueOf(parcel.readString()!!) }
        )

        override fun newArray(size: Int): Array<TrafficAlert?> = arrayOfNulls(size)
    }
}
