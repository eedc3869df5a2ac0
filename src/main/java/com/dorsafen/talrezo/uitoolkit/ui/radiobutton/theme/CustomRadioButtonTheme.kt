package com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, copy() can change single fields of an existing theme.
 */
data class CustomRadioButtonTheme(
    val labelLeadingIconTint: Color,
    val labelTrailingIconTint: Color,
    val labelTextStyle: TextStyle,
    val labelTextColor: Color,
    val labelMaxLines: Int,
    val helperTextStyle: TextStyle,
    val helperTextColor: Color,
    val helperTextMaxLines: Int,
    val errorColor: Color,
    val leadingIconPaddingValues: PaddingValues,
    val trailingIconPaddingValues: PaddingValues,
    val helperTextPaddingValues: PaddingValues,
    val radioButtonColors: RadioButtonColors
) {
    /**
     * The empty companion lets extension functions be called on the type name.
     */
    companion object
}
