/*
 * A date range whose missing ends fall back to defaults computed on each read, so repeated calls
 * can return different dates.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model

import com.dorsafen.commons.core.kotlin.common.getCurrentDateWithOffset
import java.util.Date

/**
 * Equality compares the nullable constructor values, not the resolved defaults.
 */
data class DateRange(
    private val startDate: Date? = null,
    private val endDate: Date? = null
) {

    fun getStartDate(): Date = startDate ?: startDateDefault

    fun getEndDate(): Date = endDate ?: endDateDefault

    val dateRangeFormat: String
        get() = "yyyy-MM-dd"

    private val startDateDefault: Date
        get() = Date().getCurrentDateWithOffset(-180)

    private val endDateDefault: Date
        get() = Date()
}
