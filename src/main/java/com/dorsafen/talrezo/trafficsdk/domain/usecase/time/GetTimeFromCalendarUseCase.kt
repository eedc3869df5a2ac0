/*
 * Parses an HH:mm string with the shared formatter and returns one Calendar field of it in UTC.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.time

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import java.util.Calendar
import javax.inject.Inject

class GetTimeFromCalendarUseCase @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter
) {

    fun execute(time: String, field: Int): Int {
        val timeFormat = "HH:mm"

        val date = dateTimeFormatter.parseDate(time, timeFormat)

        val calendar = Calendar.getInstance().apply {
            timeZone = timezoneUtc
            // setTime replaces the current instant entirely, and fields are then computed in UTC
            // rather than the device zone.
            setTime(date)
        }

        return calendar.get(field)
    }
}
