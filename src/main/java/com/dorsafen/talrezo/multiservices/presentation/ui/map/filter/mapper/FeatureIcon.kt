/*
 * Pairs a vector image with the color to draw it in.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.mapper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class FeatureIcon(val icon: ImageVector, val iconColor: Color)
