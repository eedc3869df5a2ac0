/*
 * Holds one schedule slot time as a Parcelable, with the Date sent through the parcel as a
 * Serializable. Equality, hash and display text all derive from that wrapped Date.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.models

import android.os.Parcel
import android.os.Parcelable

import extensions.formatDate

import java.util.Date

class Schedule(val originalTime: Date) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(originalTime)
    }

    override fun toString(): String {
        // The display text comes from the formatDate extension, while equals below compares the
        // Date itself rather than this text.
        return originalTime.formatDate()
    }

    override fun equals(other: Any?): Boolean {
        return (other is Schedule) && originalTime == other.originalTime
    }

    override fun hashCode(): Int {
        return originalTime.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // The cast assumes this slot holds the Date written by writeToParcel; a null or any
            // other type makes it throw.
            return Schedule(parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

}
