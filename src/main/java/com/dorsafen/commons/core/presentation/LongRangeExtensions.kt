package com.dorsafen.commons.core.presentation

import androidx.compose.material3.SelectableDates

/**
 * Converts a long range to [SelectableDates]. Can be used to indicate that only certain dates
 * can be selected.
 *
 * For example, set the range of years from 2000 to 2021 available to the user to pick a date
 * from:
 * ```
 * val calendar = Calendar.getInstance()
 * calendar.set(Calendar.YEAR, 2000)
 * val startDate = calendar.timeInMillis
 * calendar.set(Calendar.YEAR, 2021)
 * val endDate = calendar.timeInMillis
 * val selectableDates = (startDate..endDate).toSelectableDates()
 * ```
 *
 * Pass the object on to the state to provide instructions to the picker:
 * ```
 * rememberDatePickerState(selectableDates = selectableDates)
 * ```
 */
fun LongRange.toSelectableDates(): SelectableDates = object : SelectableDates {
    // Both bounds are inclusive, so with 1000L..2000L both 1000 and 2000 are selectable. A range
    // whose start exceeds its end selects nothing. isSelectableYear keeps its default.
    override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in this@toSelectableDates
}
