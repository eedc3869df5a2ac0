/*
 * Date helpers built on java.util.Calendar in the default time zone. Each helper converts the date
 * through toCalendar, reads or changes fields, and returns a new Date, so the receiver is never
 * modified. Helpers that take no second date compare against the current moment.
 */
package com.dorsafen.commons.core.kotlin.common

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Calendar.getInstance uses the default zone and locale, so day, month and year fields follow the
 * device's time zone.
 */
fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().apply { time = this@toCalendar }
}

fun Date.isToday(): Boolean {
    return isSameDay(Date())
}

/**
 * Day of year repeats every year, so the year is checked too: the fifth of January in two
 * different years shares day 5 but not the year.
 */
fun Date.isSameDay(date: Date): Boolean {
    return toCalendar().get(CALENDAR.DAY_OF_YEAR) == date.toCalendar().get(CALENDAR.DAY_OF_YEAR)
            && isSameYear(date)
}

fun Date.isSameYear(date: Date): Boolean {
    return toCalendar().get(CALENDAR.YEAR) == date.toCalendar().get(CALENDAR.YEAR)
}

fun Date.firstDayOfMonth(): Date {
    return toCalendar().apply { set(CALENDAR.DATE, 1) }.time
}

/**
 * getActualMaximum gives the real month length, for example 29 for February in a leap year; the
 * time of day is kept.
 */
fun Date.lastDayOfMonth(): Date {
    return toCalendar().apply { set(CALENDAR.DATE, getActualMaximum(CALENDAR.DATE)) }.time
}

/**
 * Calendar.add pins the day when the target month is shorter, so March 31 becomes February 28 or
 * 29.
 */
fun Date.previousMonth(): Date {
    return toCalendar().apply { add(CALENDAR.MONTH, -1) }.time
}

fun Date.nextMonth(): Date {
    return toCalendar().apply { add(CALENDAR.MONTH, 1) }.time
}

fun Date.getSixMonthBefore(): Date {
    return toCalendar().apply { add(CALENDAR.MONTH, -6) }.time
}

fun Date.getMonthFromDate(
    sameYearMonthFormat: String = "MMMM",
    differentYearMonthFormat: String = "MMM yyyy",
    dateTimeFormatter: DateTimeFormatter = DateTimeFormatter(
            locale = Locale.getDefault(),
            timeZone = TimeZone.getDefault()
    )
): String {
    // A date in the current year uses the month-only pattern; any other year uses the pattern that
    // includes the year.
    val format = if (Date().isSameYear(this)) sameYearMonthFormat else differentYearMonthFormat
    return dateTimeFormatter.formatDate(this.time, format)
}

fun Date.setTimeToMidnight(): Date {
    return setTimeToCustomHourOfTheDay(
        hour = 0,
        minutes = 0,
        seconds = 0,
        milliseconds = 0
    )
}

fun Date.setTimeToLastHourOfTheDay(): Date {
    return setTimeToCustomHourOfTheDay(
        hour = 23,
        minutes = 59,
        seconds = 59,
        milliseconds = 999
    )
}

fun Date.setTimeToCustomHourOfTheDay(
    hour: Int,
    minutes: Int = 0,
    seconds: Int = 0,
    milliseconds: Int = 0
): Date {
    // Only time fields change and the date stays, so setTimeToLastHourOfTheDay gives 23:59:59.999
    // of the same day.
    val calendar = toCalendar().also {
        it.set(CALENDAR.HOUR_OF_DAY, hour)
        it.set(CALENDAR.MINUTE, minutes)
        it.set(CALENDAR.SECOND, seconds)
        it.set(CALENDAR.MILLISECOND, milliseconds)
    }
    return calendar.time
}

fun Date.getCurrentDateWithOffset(days: Int): Date {
    // Adding to DAY_OF_YEAR carries into other years, so adding 3 days to December 30 lands on
    // January 2; negative days go back.
    return toCalendar().apply { add(CALENDAR.DAY_OF_YEAR, days) }.time
}

fun createDateFromYearAndMonth(year: Int, month: Int): Date {
    // month is 1-based (1 = January) and is converted to Calendar's 0-based MONTH. Day and time of
    // day come from the current moment, with the day capped at the month's length.
    val calendar = Calendar.getInstance().apply {
        // Day is set to 1 before year and month change, so a current day of 31 cannot spill into
        // May when the target month is April.
        val day = get(CALENDAR.DATE)
        set(CALENDAR.DATE, 1)
        set(CALENDAR.YEAR, year)
        set(CALENDAR.MONTH, month - 1)
        set(CALENDAR.DATE, minOf(day, getActualMaximum(CALENDAR.DATE)))
    }

    return calendar.time
}

fun Date.daysPassedSince(): Long {
    val diff = Date().time - this.time
    // Future dates give negative values, and toDays truncates toward zero, so 47 hours gives 1
    // day.
    return TimeUnit.MILLISECONDS.toDays(diff)
}

fun Date.hoursPassedSince(): Long {
    val diff = Date().time - this.time
    // Hours truncate the same way, so 90 minutes gives 1.
    return TimeUnit.MILLISECONDS.toHours(diff)
}

private typealias CALENDAR = Calendar

fun Date.isSmallerThan(sourceDate: Date, sourceDateOffset: Long, sourceDateOffsetTimeUnit: TimeUnit): Boolean {
    // Strict comparison against sourceDate shifted by the offset: offset 2 with HOURS means
    // earlier than two hours after sourceDate, and an equal time gives false.
    return this.time < (sourceDate.time + sourceDateOffsetTimeUnit.toMillis(sourceDateOffset))
}
