/*
 * Holds the text styles, colors, corner radius and underline flag a snack bar is drawn with; the
 * empty companion lets extension properties define named presets.
 */
package com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class CustomSnackBarTheme(
    val textStyle: TextStyle,
    val actionTextStyle: TextStyle,
    val containerColor: Color,
    val contentColor: Color,
    val actionContentColor: Color,
    val dismissActionContentColor: Color,
    val borderRadius: Dp,
    val showActionUnderline: Boolean
) {

    companion object
}
