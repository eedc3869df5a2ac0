/*
 * Holds a chart's overall total, its label and its per-slice entries.
 */
package com.dorsafen.talrezo.uitoolkit.ui.donutchart.model

import java.math.BigDecimal

data class DonutChartData(
    val total: BigDecimal,
    val description: String,
    val entries: List<DonutChartEntry>,
) {
    companion object
}
