/*
 * Decides whether a calendar day may be picked in a Material date picker by turning the candidate
 * millis into a local date-time and comparing it with optional lower and upper bounds; a null
 * bound sets no limit on that side. The bounds cross process and state saves as serialized Dates
 * in a Parcel, written min then max and read back in that same order by the creator.
 */
package pt.talrezo.library.ui.picker

import android.os.Parcel
import android.os.Parcelable
import bn.asLocalDateTime
import bn.toLocalDateTime
import bn.toLocalMillis
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

class DateValidator(
    private val minDate: Date? = null,
    private val maxDate: Date? = null
) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        val checkDate = date
            .toLocalMillis()
            .toLocalDateTime()
        val minimumDate = minDate?.asLocalDateTime()
        val maximumDate = maxDate?.asLocalDateTime()
        var dateValid = true
        // Only strictly earlier or later days fail, so a day equal to either bound is still valid.
        if (minimumDate != null && checkDate.isBefore(minimumDate)) {
            dateValid = false
        }
        if (maximumDate != null && checkDate.isAfter(maximumDate)) {
            dateValid = false
        }
        return dateValid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(minDate)
        dest.writeSerializable(maxDate)
    }

    class ParcelCreator : Parcelable.Creator<DateValidator> {
        override fun createFromParcel(source: Parcel): DateValidator {
            val minDate = source.readSerializable() as Date?
            val maxDate = source.readSerializable() as Date?
            return DateValidator(minDate, maxDate)
        }
        override fun newArray(size: Int): Array<DateValidator?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValidator> = ParcelCreator()
    }
}
