package com.dorsafen.commons.core.domain.extension

import java.util.Calendar

/**
 * Obtains a date back [Calendar] calendar with specified months
 *
 * @param months the number of months to come back
 * @receiver the [Calendar] with the date generated back
 * @return the date computed
 */
fun Calendar.getDateFromMonthsBack(months: Int): Long {
    // Mutates the receiver. Example: March 31 minus 1 month becomes the last day of February.
    this.add(Calendar.MONTH, -(months))
    return getDate()
}

/**
 * Obtains a date back [Calendar] calendar with specified days
 *
 * @param days the number of days to come back
 * @receiver the [Calendar] with the date generated back
 * @return the date computed in [Long]
 */
fun Calendar.getDateFromDaysBack(days: Int): Long {
    // A negative count moves the date forward instead.
    this.add(Calendar.DATE, -(days))
    return getDate()
}

/**
 * Returns the calendar's time in milliseconds
 */
fun Calendar.getDate(): Long {
    return this.time.time
}
