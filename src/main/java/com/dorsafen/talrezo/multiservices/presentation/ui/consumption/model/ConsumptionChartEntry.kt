/*
 * Pairs an entity label, which may be blank, with the donut data drawn for it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model

import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartData

data class ConsumptionChartEntry(
    val entity: String,
    val data: DonutChartData
)
