/*
 * Groups the icon size, colors, text styles and label line limits used to draw a trip route's
 * starting point and its helper text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.trippath.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * As a data class, instances compare by value, and copy changes single fields.
 */
data class TripRouteStartingPoint(
    val iconSize: Dp,
    val iconColor: Color,
    val labelColor: Color,
    val labelStyle: TextStyle,
    val helperTextColor: Color,
    val helperTextStyle: TextStyle,
    val labelMaxLines: Int,
    val labelOverflow: TextOverflow,
)
