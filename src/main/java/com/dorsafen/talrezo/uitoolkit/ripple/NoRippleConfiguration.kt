/*
 * Builds a ripple configuration with every interaction alpha set to zero, so ripples stay
 * invisible.
 */
package com.dorsafen.talrezo.uitoolkit.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is required because RippleConfiguration is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun noRippleConfiguration() = RippleConfiguration(
    color = Color.Unspecified,
    rippleAlpha = RippleAlpha(
        pressedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        draggedAlpha = 0.0f,
        hoveredAlpha = 0.0f,
    )
)
