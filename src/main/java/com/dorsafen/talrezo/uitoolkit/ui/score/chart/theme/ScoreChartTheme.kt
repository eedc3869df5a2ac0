/*
 * Holds the sizes, colours and label style a score chart is drawn with, plus its ordered score
 * colour list.
 */
package com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ScoreChartTheme(
    val size: Dp,
    val trackBackgroundColor: Color,
    val trackInactiveColor: Color,
    val lowestScoreColor: Color,
    val lowScoreColor: Color,
    val mediumScoreColor: Color,
    val highScoreColor: Color,
    val trackWidth: Dp,
    val labelStyle: TextStyle,
    val labelColor: Color,
    val scoreConfiguration: ScoreConfiguration
) {
    /**
     * The empty companion lets the default theme be attached as an extension property and read as
     * ScoreChartTheme.default.
     */
    companion object
}
