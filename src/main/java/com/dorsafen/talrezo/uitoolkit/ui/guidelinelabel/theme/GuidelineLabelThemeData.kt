package com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Colours of a guideline's box and border, of its check mark (labelTextColor), and the colours and
 * styles of its title (primary) and description (secondary).
 */
data class GuidelineLabelTheme(
    val containerColor: Color,
    val borderColor: Color,
    val labelTextColor: Color,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val primaryTextStyle: TextStyle,
    val secondaryTextStyle: TextStyle,
) {
    /**
     * Empty companion so the presets are declared as extensions on it.
     */
    companion object
}
