package com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme

import androidx.compose.ui.graphics.Color

/**
 * @param colors Order is from lower to higher score
 */
data class ScoreConfiguration(
    val colors: List<Color>
)
