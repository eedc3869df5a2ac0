/*
 * One slice: id, optional label, share, amount, and a color and icon that can be reassigned and
 * may be null.
 */
package com.dorsafen.talrezo.uitoolkit.ui.donutchart.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.math.BigDecimal

data class DonutChartEntry(
    val id: Int,
    val description: String? = null,
    val percentage: BigDecimal,
    val entryTotal: BigDecimal,
    var color: Color? = null,
    var icon: ImageVector? = null
)
