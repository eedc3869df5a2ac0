/*
 * Holds preformatted display strings for a period's duration, fee, and start and end time, date
 * and weekday label; all default to null.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model

data class TimeConfiguration(
    val formattedTime: String? = null,
    val formattedFee: String? = null,
    val startTime: String? = null,
    val startDate: String? = null,
    val startDateWeekDayLabel: String? = null,
    val endTime: String? = null,
    val endDate: String? = null,
    val endDateWeekDayLabel: String? = null,
)
