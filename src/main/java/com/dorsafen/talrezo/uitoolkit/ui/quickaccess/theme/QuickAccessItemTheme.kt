/*
 * Immutable bundle of one quick-access item's size plus its icon background, icon tint and text
 * colours.
 */
package com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class QuickAccessItemTheme(
    val size: Dp,
    val iconBackgroundColor: Color,
    val iconTint: Color,
    val textColor: Color
) {
    /**
     * Left empty so that preset themes can attach to it as extension properties.
     */
    companion object
}
