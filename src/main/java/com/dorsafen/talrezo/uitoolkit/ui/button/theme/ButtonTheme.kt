package com.dorsafen.talrezo.uitoolkit.ui.button.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Holds both the normal and pressed colour sets; every field without a default must be given.
 */
data class ButtonTheme(
    val textStyle: TextStyle,
    val textAlign: TextAlign,
    val textOverflow: TextOverflow,
    val textPadding: PaddingValues,
    val textMaxLines: Int,
    val colors: ButtonColors,
    val pressedColors: ButtonColors,
    val underlineWhenPressed: Boolean = false,
    val border: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    val disableBorder: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    val contentPadding: PaddingValues
) {
    /**
     * Empty companion exists so theme presets can be added as extension properties.
     */
    companion object
}
