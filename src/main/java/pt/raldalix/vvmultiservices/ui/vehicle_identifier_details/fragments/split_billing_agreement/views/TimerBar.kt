package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.slider.RangeSlider
import databinding.TimerBarBinding
import java.time.LocalTime
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.domain.repositories.split_bill.enum_.PeriodicityType
import utils.DateUtils

/**
 * Represents a custom timer bar view for displaying a time range.
 *
 * @param context The context of the view.
 * @param attrs The set of attributes assigned to the view.
 * @param defStyleAttr The default style attribute for the view.
 */
@SuppressLint("ClickableViewAccessibility")
class TimerBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding = TimerBarBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Maps a time to 0..100 by reading HHMM as one number over 2359, with Long integer division,
     * so results are whole numbers. Example: 12:30 gives 1230*100/2359 = 52, and 23:59 gives 100.
     */
    private fun toDayPercent(hour: Int, minutes: Int): Float {
        val hourFormanted = if (hour.toString().length == 1) "0$hour" else hour.toString()
        val minutesFormanted = if (minutes.toString().length == 1) "0$minutes" else minutes.toString()

        return (((hourFormanted + minutesFormanted).toLong()) * 100 / 2359).toFloat()
    }

    private fun configureSlider(slider: RangeSlider) {
        with(slider) {
            isClickable = false
            isFocusable = false
            isLongClickable = false
            isFocusableInTouchMode = false

            // Consumes every touch so the thumbs can't be dragged. performClick keeps click
            // handling for accessibility.
            setOnTouchListener { _, _ ->
                performClick()
                true
            }

            setOnClickListener { view -> onSliderClicked(view) }

            setOnLongClickListener { view -> onSliderLongClicked(view) }
        }
    }

    private fun onSliderClicked(button: View) = Unit
    /**
     * Returning true consumes the long press.
     */
    private fun onSliderLongClicked(button: View): Boolean = true

    /**
     * Hides only the two time-range sliders. The bottom slider stays as it is.
     */
    private fun resetSliders() {
        binding.apply {
            rightRangeSlider.gone()
            leftRangeSlider.gone()
        }
    }

    private fun setFullBar() {
        with(binding.leftRangeSlider) {
            values = listOf(0.0f, 100.0f)
            configureSlider(this)
            show()
        }
    }

    fun setTimeRange(start: Long?, end: Long?) {
        // Hides both segments first so a split range from an earlier call doesn't stay visible.
        resetSliders()

        val startDate = start?.let { DateUtils.toLocalDateTime(it, DateUtils.portugalZoneId()) }
        val endDate = end?.let { DateUtils.toLocalDateTime(it, DateUtils.portugalZoneId()) }

        if (start != null && end != null) {
            // Extract time components from the provided start and end dates
            val startCalendarTime = LocalTime.of(startDate!!.hour, startDate.minute)
            val endCalendarTime = LocalTime.of(endDate!!.hour, endDate.minute)

            // Compare the start time with the end time
            when {
                startCalendarTime.isBefore(endCalendarTime) -> {
                    // Normal case: start time is before end time
                    with(binding) {
                        rightRangeSlider.gone()
                        leftRangeSlider.apply {
                            values = listOf(
                                toDayPercent(startCalendarTime.hour, startCalendarTime.minute),
                                toDayPercent(endCalendarTime.hour, endCalendarTime.minute)
                            )

                            configureSlider(this)
                            show()
                        }
                    }
                }
                // The range wraps past midnight, so it is drawn as two segments: 0..end and
                // start..100.
                startCalendarTime.isAfter(endCalendarTime) -> {
                    // Crossing midnight: start time is after end time
                    val endPercent = toDayPercent(endCalendarTime.hour, endCalendarTime.minute)
                    val startPercent = toDayPercent(startCalendarTime.hour, startCalendarTime.minute)

                    // Example: start 00:40 gives 1 and end 00:10 gives 0. A gap of 2 or less shows
                    // the full bar instead of two segments.
                    if (isNearlyFull(endPercent, startPercent)) {
                        // If interval is nearly full day, show full bar
                        setFullBar()
                    } else {
                        with(binding) {
                            // Slider for the first segment (from start of the day to end time)
                            leftRangeSlider.apply {
                                values = listOf(
                                    0.0f,
                                    toDayPercent(endCalendarTime.hour, endCalendarTime.minute)
                                )
                                configureSlider(this)
                                show()
                            }

                            // Slider for the second segment (from start time to end of the day)
                            rightRangeSlider.apply {
                                values = listOf(
                                    toDayPercent(startCalendarTime.hour, startCalendarTime.minute),
                                    100.0f
                                )
                                configureSlider(this)
                                show()
                            }
                        }
                    }
                }
                else -> {
                    // Edge case: start and end time are the same
                    with(binding) {
                        rightRangeSlider.gone()
                        leftRangeSlider.apply {
                            values = listOf(
                                toDayPercent(startCalendarTime.hour, startCalendarTime.minute),
                                toDayPercent(endCalendarTime.hour, endCalendarTime.minute)
                            )
                            configureSlider(this)
                            show()
                        }
                    }
                }
            }
        } else {
            // Handle cases where start or end dates are null
            resetSliders()
        }

        // Configure and show the bottom slider
        with(binding.bottomRangeSlider) {
            configureSlider(this)
            show()
        }
    }

    /**
     * Only ALWAYS draws the full bar. Any other value or null leaves both range sliders hidden.
     */
    fun setProgressByPeriodicityType(periodicityType: PeriodicityType?) {
        resetSliders()

        when (periodicityType) {
            PeriodicityType.ALWAYS -> setFullBar()

            else -> {}
        }
    }

    /**
     * start - end is the uncovered gap in percent points, valid when the range crosses midnight.
     */
    private fun isNearlyFull(end: Float, start: Float): Boolean {
        return (start - end) <= 2.0
    }

    companion object
}
