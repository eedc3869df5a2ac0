package com.dorsafen.talrezo.uitoolkit.ui.label.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Internal constructor: only this module can create instances.
 */
data class LabelTheme internal constructor(
    val contentColor: Color,
    val textColor: Color,
    val typography: TextStyle,
    val shape: Shape
) {
    /**
     * Empty companion lets presets be added as extensions on Companion.
     */
    companion object
}
