/*
 * Turns optional epoch-millisecond bounds of a movements query into yyyy-MM-dd strings, using the
 * formatter injected under ConvergenceServerDateTimeFormatter. A null start falls back to 180 days
 * back from now, and a null end falls back to today, both taken from a UTC calendar. The two
 * methods are independent.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.movements

import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceServerDateTimeFormatter
import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.setTimeToLastHourOfTheDay
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class MovementsDateMapper @Inject constructor(
    @ConvergenceServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {

    fun mapStartDate(date: Long?): String {
        return date?.let {
            dateTimeFormatter.formatDate(date, "yyyy-MM-dd")
        } ?: dateTimeFormatter.formatDate(
            Calendar
                .getInstance(timezoneUtc)
                .getDateFromDaysBack(HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL),
                "yyyy-MM-dd"
            )
    }

    /**
     * A given end date is first moved to the last hour of its day by setTimeToLastHourOfTheDay and
     * then formatted. A null end uses the current date from a UTC calendar.
     */
    fun mapEndDate(date: Long?): String {
        return date?.let {
            dateTimeFormatter.formatDate(
                Date(date)
                    .setTimeToLastHourOfTheDay()
                    .time,
                "yyyy-MM-dd"
            )
        } ?: dateTimeFormatter.formatDate(
            Calendar
                .getInstance(timezoneUtc)
                .getDate(),
            "yyyy-MM-dd"
        )
    }

    companion object {
        private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180
    }
}
