/*
 * Adds linear gradient backgrounds at a given angle to a Modifier, using a shared Brush extension.
 * Both overloads chain with `then`, so earlier modifiers stay in effect.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.dorsafen.commons.core.presentation.compose.brush.linearGradient

@Composable
fun Modifier.backgroundGradient(
    color1: Color,
    color2: Color,
    angle: Float,
) = this.then(
    Modifier.background(
        Brush.linearGradient(
            colors = listOf(color2, color1),
            angle = angle
        )
    )
)

@Composable
fun Modifier.backgroundGradient(
    colors: List<Color>,
    angle: Float,
) = this.then(
    Modifier.background(
        Brush.linearGradient(
            colors = colors,
            angle = angle
        )
    )
)
