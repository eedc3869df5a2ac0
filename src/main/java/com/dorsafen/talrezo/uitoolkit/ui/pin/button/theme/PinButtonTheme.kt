/*
 * Groups a pin button's sizes, layer colors, label styling, loader size and interaction flags into
 * one data class, so presets can derive variants with copy.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

data class PinButtonTheme(
    val buttonSize: Dp,
    val puckSize: Dp,
    val triangleRadius: Dp,
    val outerLayerPrimaryColor: Color,
    val outerLayerSecondaryColor: Color,
    val innerLayerColor: Color,
    val iconColor: Color,
    val labelStyle: TextStyle,
    val labelColor: Color,
    val loaderSize: LoaderSize,
    val isClickable: Boolean,
    val showRipple: Boolean
) {
    /**
     * This empty companion lets presets be declared as extension properties on
     * PinButtonTheme.Companion.
     */
    companion object
}
