/*
 * Renders a timestamp as date and time text with a fixed day/month/year and hour:minute pattern
 * via the injected formatter, and gives an empty string when the time is null.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper

import com.dorsafen.talrezo.echargingsdk.presentation.di.EchargingUiDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import javax.inject.Inject

class TimeUiMapper @Inject constructor(
    @EchargingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {

    fun mapToDateAndTime(time: Long?): String {
        return time?.let {
            dateTimeFormatter.formatDate(
                it,
                "dd/MM/yyyy, HH:mm"
            )
        } ?: ""
    }
}
