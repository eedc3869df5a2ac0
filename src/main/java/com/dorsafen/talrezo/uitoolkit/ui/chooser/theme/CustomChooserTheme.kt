/*
 * Groups the label text, icon tint and disabled-colour styling values for a chooser.
 */
package com.dorsafen.talrezo.uitoolkit.ui.chooser.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class CustomChooserTheme(
    val labelTextStyle: TextStyle,
    val labelTextAlign: TextAlign,
    val labelTextColor: Color,
    val labelMaxLines: Int,
    val iconTint: Color,
    val disableColor: Color,
) {
    /**
     * Gives extension members such as CustomChooserTheme.default a receiver.
     */
    companion object
}
