/*
 * Turns millisecond timestamps into yyyy-MM-dd strings through the injected server date formatter,
 * giving the start and end of a history date range.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.getSixMonthBefore
import com.dorsafen.commons.core.kotlin.common.setTimeToLastHourOfTheDay
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class HistoryDateMapper @Inject constructor(
    @ParkingServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {

    fun mapStartDate(dateInMs: Long?): String {
        return dateInMs?.let {
            dateTimeFormatter.formatDate(
                date = Date(dateInMs).time,
                format = "yyyy-MM-dd"
            )
        } ?: kotlin.run {
            // Without a start, the range begins six months before the current time, taken from a
            // UTC calendar.
            dateTimeFormatter.formatDate(
                date = Calendar.getInstance(timezoneUtc).time.getSixMonthBefore().time,
                format = "yyyy-MM-dd"
            )
        }
    }

    /**
     * Unlike the start, the end is required. Its time is first set to the last hour of the day,
     * but only the yyyy-MM-dd part is returned.
     */
    fun mapEndDate(dateInMs: Long): String {
        return dateTimeFormatter.formatDate(
            date = Date(dateInMs)
                .setTimeToLastHourOfTheDay()
                .time,
            format = "yyyy-MM-dd"
        )
    }
}
