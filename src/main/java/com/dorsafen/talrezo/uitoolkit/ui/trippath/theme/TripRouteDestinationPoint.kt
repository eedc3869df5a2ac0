/*
 * Styles the destination end of a trip route with a ready ImageVector marker and its tint, plus
 * the label and helper text colors, styles, line cap and overflow.
 */
package com.dorsafen.talrezo.uitoolkit.ui.trippath.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

public data class TripRouteDestinationPoint(
    val icon: ImageVector,
    val iconColor: Color,
    val labelColor: Color,
    val labelStyle: TextStyle,
    val helperTextColor: Color,
    val helperTextStyle: TextStyle,
    val labelMaxLines: Int,
    val labelOverflow: TextOverflow,
)
