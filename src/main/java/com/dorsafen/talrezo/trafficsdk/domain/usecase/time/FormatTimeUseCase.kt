/*
 * Builds an HH:mm string from an hour and minute set on a UTC calendar.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.time

import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import java.util.Calendar
import javax.inject.Inject

class FormatTimeUseCase @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter
) {
    fun execute(hour: Int, minute: Int): String {
        // Other fields keep the current time, which HH:mm drops; the calendar is lenient by
        // default, so hour 25 becomes 01.
        val calendar = Calendar.getInstance().apply {
            timeZone = timezoneUtc
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.getDate()

        val timeFormat = "HH:mm"

        return dateTimeFormatter.formatDate(calendar, timeFormat)
    }
}
