/*
 * Holds a tag's colors, text style, corner radius and paddings, with separate colors for its
 * selected state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class TagTheme(
    val backgroundColor: Color,
    val textColor: Color,
    val selectedBackgroundColor: Color,
    val selectedTextColor: Color,
    val textStyle: TextStyle,
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val innerPadding: Dp
) {
    /**
     * Empty; the size presets hang off it as extensions.
     */
    companion object
}
