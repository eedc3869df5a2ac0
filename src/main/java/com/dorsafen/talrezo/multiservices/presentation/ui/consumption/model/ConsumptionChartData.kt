/*
 * One month's chart state: the shown date, the navigation button flags and the entries to draw.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model

import java.util.Date

data class ConsumptionChartData(
    val date: Date,
    val isPreviousMonthEnable: Boolean,
    val isNextMonthEnable: Boolean,
    val entries: List<ConsumptionChartEntry>
)
