/*
 * Holds the text style, tint, background color and size used to draw one avatar.
 */
package com.dorsafen.talrezo.uitoolkit.ui.avatar.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class AvatarTheme(
    val textStyle: TextStyle,
    val tint: Color,
    val backgroundColor: Color,
    val size: Dp,
) {
    companion object
}
