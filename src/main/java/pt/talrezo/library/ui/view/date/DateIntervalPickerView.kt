/*
 * Wraps a calendar range picker in a padded vertical-or-horizontal LinearLayoutCompat, inflating
 * its layout into this view during construction. Callers register a CalendarListener to hear about
 * selection changes and read the chosen range back through startDate and endDate.
 */
package pt.talrezo.library.ui.view.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import daterange.CalendarListener
import java.util.Date
import resources.DimenRes
import viewbinding.DateIntervalPickerBinding

class DateIntervalPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: DateIntervalPickerBinding =
        DateIntervalPickerBinding.inflate(LayoutInflater.from(context), this)

    init {
        val margin = resources.getDimensionPixelSize(DimenRes.dateIntervalPickerPadding)
        // Replaces the calendar view's inflated id with one generated at runtime, so each picker
        // instance gets its own id.
        binding.calendarView.id = View.generateViewId()
        setPadding(margin, margin, margin, margin)
    }

    fun setOnDateChangedListener(calendarListener: CalendarListener) {
        binding.calendarView.setCalendarListener(calendarListener)
    }

    /**
     * Null until the calendar holds a start date; otherwise its time value is read fresh on every
     * access.
     */
    val startDate: Date?
        get() = binding.calendarView.startDate?.time

    val endDate: Date?
        get() = binding.calendarView.endDate?.time
}
