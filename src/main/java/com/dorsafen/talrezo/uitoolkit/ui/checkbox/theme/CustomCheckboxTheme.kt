/*
 * Holds the colors and text styles a checkbox row is themed with, plus the nested tick theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme.CustomCheckboxTickTheme

data class CustomCheckboxTheme (
    val iconColor: Color,
    val disableIconColor: Color,
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: Color,
    val disableTextColor: Color,
    val checkboxTickTheme: CustomCheckboxTickTheme
) {
    /**
     * The empty companion gives the default extension property a receiver.
     */
    companion object
}
