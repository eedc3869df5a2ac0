/*
 * Holds the immutable styling values for an attention card: container, icon, labels, a progress
 * track and the score colour configuration.
 */
package com.dorsafen.talrezo.uitoolkit.ui.attention.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme.ScoreConfiguration

@Immutable
data class AttentionCardTheme(
    val containerColor: Color,
    val containerElevation: Dp,
    val iconTint: Color,
    val labelColor: Color,
    val labelStyle: TextStyle,
    val scoreLabelColor: Color,
    val scoreLabelStyle: TextStyle,
    val trackInactiveColor: Color,
    val trackActiveColor: Color,
    val trackHeight: Dp,
    val scoreConfiguration: ScoreConfiguration
) {
    /**
     * Left empty so that extensions such as default can attach to it.
     */
    companion object
}
