/*
 * Builds, shows and returns a Material date range picker limited by a DateValidator. The bounds
 * are first widened to whole days in the system zone: the minimum moves to the start of its day
 * and the maximum to the end of its day. A bound at 14:30 on some day therefore still lets that
 * whole day be picked. On confirmation the callback gets both ends as Dates, but only when both
 * are set.
 */
package pt.talrezo.library.ui.picker

import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import bn.endOfDay
import bn.startOfDay
import bn.toDate
import bn.toLocalDateTimeIn
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.ZoneId
import java.util.Date
import um.StyleRes

object VVMaterialDatePicker {
    fun showDateRangePicker(
        fragmentManager: FragmentManager,
        title: String? = null,
        minDate: Date? = null,
        maxDate: Date? = null,
        selectionStart: Date? = null,
        selectionEnd: Date? = null,
        callback: (start: Date, end: Date) -> Unit
    ): MaterialDatePicker<Pair<Long, Long>> {
        val zoneId = ZoneId.systemDefault()
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val minZoneDateStart = minDate?.toLocalDateTimeIn(zoneId)?.startOfDay()?.toDate()
        val minZoneDateEnd = maxDate?.toLocalDateTimeIn(zoneId)?.endOfDay()?.toDate()
        builder.g(StyleRes.datePickerStyle)
        // Either preset end may be null, which leaves that end unselected.
        builder.setSelection(Pair(selectionStart?.time, selectionEnd?.time))
        if (title != null) {
            builder.h(title)
        }
        val dateValidator = CalendarConstraints.Builder()
            .setValidator(DateValidator(minZoneDateStart, minZoneDateEnd))
        builder.setCalendarConstraints(dateValidator.build())
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            // A confirmed selection missing either end skips the callback entirely.
            if (it.first != null && it.second != null) {
                val validStartTime = Date(it.first!!)
                val validEndTime = Date(it.second!!)
                callback(validStartTime, validEndTime)
            }
            picker.W5()
        }
        picker.show(fragmentManager, null)
        return picker
    }
}
