/*
 * Draws a circular shutter button from a ShutterButtonTheme: the outer Box centres it, and the
 * inner Box paints the ring and the inset disc and takes the taps.
 */
package com.dorsafen.talrezo.uitoolkit.ui.shutterbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * Camera shutter: a ring with a filled disc inside, centred in the given space. A tap calls
 * onShutter.
 */
@Composable
fun ShutterButton(
    modifier: Modifier = Modifier,
    theme: ShutterButtonTheme = ShutterButtonTheme.default,
    onShutter: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Modifier order sets the look. The border is drawn at full diameter, and padding of twice
        // the stroke width then leaves a gap one stroke wide inside the ring. Clip, background and
        // clickable apply only to the smaller disc, so taps on the ring or gap do nothing. For
        // example, a 72dp diameter with a 4dp stroke gives a 56dp disc.
        Box(
            modifier = Modifier
                .size(theme.buttonDiameter)
                .border(theme.strokeWidth, theme.outerColor, CircleShape)
                .padding(theme.strokeWidth * 2)
                .clip(CircleShape)
                .background(theme.innerColor)
                .clickable(onClick = onShutter)
        )
    }
}
