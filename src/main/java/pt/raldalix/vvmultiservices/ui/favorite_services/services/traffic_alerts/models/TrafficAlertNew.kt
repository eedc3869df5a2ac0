/*
 * Carries a traffic alert by ids only, without the display names that TrafficAlert also holds,
 * through an Android Parcel. Because alertId is a nullable Int, it is written as a presence int
 * first. The six strings, the week-day count and the day names follow in declaration order, and
 * the creator reads them back in the same order.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.enums.WeekDay

data class TrafficAlertNew(
    val alertId: Int?,
    val freewayId: String,
    val freewayEntryId: String,
    val freewayExitId: String,
    val freewayDirectionId: String,
    val alertTimeStart: String,
    val alertTimeFinish: String,
    val alertWeekDays: List<WeekDay>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, followed by the value when there is one
        if (this.alertId == null) {
            out.writeInt(0)
        } else {
            // For example, alertId 42 is written as the ints 1 then 42, while null is the single
            // int 0.
            out.writeInt(1)
            out.writeInt(this.alertId)
        }
        out.writeString(this.freewayId)
        out.writeString(this.freewayEntryId)
        out.writeString(this.freewayExitId)
        out.writeString(this.freewayDirectionId)
        out.writeString(this.alertTimeStart)
        out.writeString(this.alertTimeFinish)
        out.writeInt(this.alertWeekDays.size)
        this.alertWeekDays.forEach {
            out.writeString(it.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficAlertNew> = TrafficAlertNewCreator()
    }

    class TrafficAlertNewCreator : Parcelable.Creator<TrafficAlertNew> {
        /**
         * A flag of 0 means no id follows; any other flag makes the next int the id.
         */
        override fun createFromParcel(parcel: Parcel) = TrafficAlertNew(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { WeekDay.valueOf(parcel.readString()!!) }
        )

        override fun newArray(size: Int): Array<TrafficAlertNew?> = arrayOfNulls(size)
    }
}
