/*
 * Formats elapsed durations as zero-padded hours and minutes, with optional seconds, and converts
 * between text and dates using SimpleDateFormat patterns. The locale and time zone given at
 * construction are the defaults for every parse and format call, and each call can override them.
 * The duration helpers pass a TimeUnit to one shared routine. List parsing and Calendar parsing
 * both build on the single-pattern parseDate.
 */
package com.dorsafen.commons.core.kotlin.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateTimeFormatter(
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone) {
    private val dateTimeFormatterLocale: Locale = locale
    private val dateTimeFormatterTimezone: TimeZone = timeZone

    /**
     * Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. So 3,725,000 ms
     * with seconds shown gives 01:02:05, and 90,000 s gives 25:00.
     */
    fun formatDurationToTimeFormat(duration: Long, timeUnit: TimeUnit, displayHourMinuteSecond: Boolean = false): String {
        val hours = timeUnit.toHours(duration)
        val minutes = (timeUnit.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1))
        if (displayHourMinuteSecond) {
            val seconds = (timeUnit.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1))
            return String.format(
                ELAPSED_TIME_FORMAT_WITH_SECONDS,
                hours,
                minutes,
                seconds
            )
        }

        return String.format(
            ELAPSED_TIME_FORMAT,
            hours,
            minutes
        )
    }

    fun formatDurationInMsToTimeFormat(duration: Long, displayHourMinuteSecond: Boolean = false): String {
        return formatDurationToTimeFormat(duration, TimeUnit.MILLISECONDS, displayHourMinuteSecond)
    }

    fun formatDurationInSecondsToTimeFormat(duration: Long, displayHourMinuteSecond: Boolean = false): String {
        return formatDurationToTimeFormat(duration, TimeUnit.SECONDS, displayHourMinuteSecond)
    }

    fun parseDate(date: String, format: String, locale: Locale = dateTimeFormatterLocale, timezone: TimeZone = dateTimeFormatterTimezone): Date? {
        try {
            // A new SimpleDateFormat is built on each call, so no parser state is shared between
            // calls. Its zone is set before parsing so the text is read in that zone.
            return SimpleDateFormat(format, locale).also {
                it.timeZone = timezone
            }.parse(date)
        } catch (e: ParseException) {
            // Unparseable text returns null instead of throwing, and the list overload relies on
            // this to skip patterns that fail.
            return null
        }
    }

    fun parseDate(date: String, formatList: List<String>, locale: Locale = dateTimeFormatterLocale, timezone: TimeZone = dateTimeFormatterTimezone): Date? {
        var formattedDate: Date? = null
        // Every pattern is tried, and each success overwrites the previous one, so the last
        // matching pattern in the list decides the result. An empty list or no match gives null.
        formatList.forEach {
            parseDate(date, it, locale, timezone)?.let {
                formattedDate = it
            }
        }

        return formattedDate
    }

    fun parseDateToCalendar(date: String, format: String, locale: Locale = dateTimeFormatterLocale, timezone: TimeZone = dateTimeFormatterTimezone): Calendar? {
        val calendar = parseDate(date, format, locale, timezone)?.toCalendar()
        // The zone is applied to the calendar as well, and the result stays null when parsing
        // fails.
        calendar?.timeZone = timezone
        return calendar
    }

    /**
     * The date is epoch milliseconds, which SimpleDateFormat formats as a Number.
     */
    fun formatDate(date: Long, format: String, locale: Locale = dateTimeFormatterLocale, timezone: TimeZone = dateTimeFormatterTimezone): String {
        return SimpleDateFormat(format, locale).also {
            it.timeZone = timezone
        }.format(date)
    }

    companion object {
        const val DAY_OF_WEEK_SHORT_FORMAT = "EEE"
        const val DAY_OF_WEEK_LONG_FORMAT = "EEEE"
        const val MONTH_YEAR_LONG_FORMAT = "MMMM yyyy"
        const val MONTH_YEAR_SHORT_FORMAT = "MMM yyyy"
        const val MONTH_FORMAT = "MMMM"
        const val DAY_MONTH_SHORT_FORMAT = "dd MMM"
        const val DDMMYYYY_SLASHED_DATE_FORMAT = "dd/MM/yyyy"
        const val DDMMYYYY_DASHED_DATE_FORMAT = "dd-MM-yyyy"
        const val DDMMYYYY_SLASHED_DATE_TIME_FORMAT = "dd/MM/yyyy, HH:mm"
        const val DDMMYYYY_DASHED_DATE_TIME_FORMAT = "dd-MM-yyyy, HH:mm"
        const val HOUR_MINUTE_FORMAT = "HH:mm"
        const val HOUR_MINUTE_SECOND_FORMAT = "HH:mm:ss"
        const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd"
        const val ISO_8601_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * The trailing Z is quoted as a literal, so no offset is read or written and only the
         * timezone argument decides the zone.
         */
        const val ISO_8601_DATE_TIME_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val ISO_8601_DATE_TIME_UTC_EXTENDED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        private const val ELAPSED_TIME_FORMAT = "%02d:%02d"
        private const val ELAPSED_TIME_FORMAT_WITH_SECONDS = "%02d:%02d:%02d"
    }
}
