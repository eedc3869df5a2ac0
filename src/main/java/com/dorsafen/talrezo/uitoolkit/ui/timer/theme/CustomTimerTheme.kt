/*
 * Holds the size, widths and colors a timer is drawn with; the empty companion lets extensions
 * such as defaultStyle be read from the type.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class CustomTimerTheme(
    val size: Dp,
    val outerLayerColor: Color,
    val outerLayerWidth: Dp,
    val progressBarColor: Color,
    val progressBarWidth: Dp,
    val progressColor: Color,
    val contentBackground: Color
) {
    companion object
}
