/*
 * Immutable set of the colors, sizes and spacing used to draw selected and unselected page
 * indicators.
 */
package com.dorsafen.talrezo.uitoolkit.ui.indicator.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PageIndicatorTheme(
    // Page indicator theme
    val selectedPageIndicatorColor: Color,
    val selectedPageIndicatorWidth: Dp,
    val selectedPageIndicatorHeight: Dp,
    val unSelectedPageIndicatorColor: Color,
    val unSelectedPageIndicatorWidth: Dp,
    val unSelectedPageIndicatorHeight: Dp,
    val spacingBetweenIndicators: Dp,
) {
    /**
     * The empty companion lets presets be added as extension properties on PageIndicatorTheme.
     */
    companion object
}
