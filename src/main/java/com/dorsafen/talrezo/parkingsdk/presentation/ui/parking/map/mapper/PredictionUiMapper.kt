/*
 * Turns a prediction schedule timestamp into the whole number of minutes between it and now. Both
 * sides are parsed with the same second-precision pattern.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

class PredictionUiMapper @Inject constructor(
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {
    /**
     * Returns null when the schedule is null or either time fails to parse.
     */
    fun mapLastUpdatedInMinutes(schedule: String?): Long? {
        val predictionDate = parseDate(schedule)?.time
        val currentDate = parseCurrentDate()?.time

        return if (predictionDate != null && currentDate != null) {
            // abs makes the result the same whether the schedule is in the past or the future.
            // toMinutes truncates, so a 90-second gap gives 1.
            TimeUnit.MILLISECONDS.toMinutes(abs(predictionDate - currentDate))
        } else {
            null
        }
    }

    private fun parseDate(date: String?): Date? {
        return date?.let {
            dateTimeFormatter.parseDate(
                date = it,
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                timezone = timezoneUtc
            )
        }
    }

    /**
     * Formats now and parses it back with the same pattern, dropping milliseconds so both sides
     * have equal precision.
     */
    private fun parseCurrentDate(): Date? {
        val currentDateFormatted = dateTimeFormatter.formatDate(
            date = Date().time,
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        )

        return dateTimeFormatter.parseDate(
            date = currentDateFormatted,
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        )
    }
}
