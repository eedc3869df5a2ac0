package com.dorsafen.talrezo.uitoolkit.ui.header.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * iconBackgroundColor is the only defaulted field and sits mid-list, so callers relying on it must
 * pass later arguments by name.
 */
data class HeaderTheme(
    val icon : ImageVector,
    val iconTint: Color,
    val iconBackgroundShape: Shape,

    val iconBackgroundColor : Color = Color.Unspecified,

    val iconBorderColor: Color,

    val iconBorderDimension: Dp,

    val verticalSpace: Dp,
    val textStyle: TextStyle,

    val textColor: Color
) {
    /**
     * Empty companion lets extension properties be declared as HeaderTheme.name.
     */
    companion object
}
