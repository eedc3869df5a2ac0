/*
 * Turns a duration into time-formatted text through the injected date-time formatter, and gives an
 * empty string when the duration is null.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper

import com.dorsafen.talrezo.echargingsdk.presentation.di.EchargingUiDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import javax.inject.Inject

class DurationUiMapper @Inject constructor(
    @EchargingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {
    fun mapToHourMinuteSecond(duration: Long?): String {
        // Only null yields the empty string, so a zero duration is still passed to the formatter.
        return duration?.let {
            dateTimeFormatter.formatDurationInSecondsToTimeFormat(
                it,
                true
            )
        } ?: ""
    }
}
