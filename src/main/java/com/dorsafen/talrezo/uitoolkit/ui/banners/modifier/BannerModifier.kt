package com.dorsafen.talrezo.uitoolkit.ui.banners.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Solid color over the upper part, fading to transparent towards the bottom.
fun Modifier.bannerBackground(color: Color): Modifier =
    background(
        Brush.verticalGradient(
            0.0f to color,
            0.55f to color,
            0.7f to color.copy(alpha = .45f),
            0.8f to color.copy(alpha = .15f),
            1f to color.copy(alpha = 0f),
            startY = 0f,
            endY = Float.POSITIVE_INFINITY
        )
    )
