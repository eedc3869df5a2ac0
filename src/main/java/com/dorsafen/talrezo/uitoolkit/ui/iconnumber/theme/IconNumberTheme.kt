/*
 * Immutable style bundle for an icon number: text style, circle size, border width and colors,
 * with presets attached to its empty companion.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.IconNumberColors

@Immutable
data class IconNumberTheme(
    val textStyle: TextStyle,
    val circleSize: Dp,
    val circleBorderSize: Dp,
    val colors: IconNumberColors,
) {
    companion object
}
