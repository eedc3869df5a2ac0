package com.dorsafen.talrezo.uitoolkit.ui.pin.location

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.zIndex
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.location.theme.PinLocationTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.location.theme.default

/**
 * A composable function that displays a customizable pin for location, represented by a Canvas.
 *
 * The theme defines the location puck and the surrounding radar alert.
 * Use [PinLocationTheme] to style the pin location. Defaults to [PinLocationTheme.default].
 *
 * Example usage:
 * ```
 * PinLocation(
 *     modifier = Modifier.padding(16.dp),
 *     theme = PinLocationTheme.default.copy(radarColor = TalreZoTheme.colors.surfaceSupportAlert)
 * )
 * ```
 *
 * @param modifier The modifier to apply to the composable.
 * @param theme The theme that defines the appearance of the pin location. Defaults to [PinLocationTheme.default].
 */
@Composable
fun PinLocation(
    modifier: Modifier = Modifier,
    theme: PinLocationTheme = PinLocationTheme.default
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Both canvases share this centred Box, so the puck sits over the middle of the radar
        // whatever their sizes.
        Box(
            modifier = Modifier.padding(TalreZoTheme.spacingDimensions.spacingLevel01),
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier.size(theme.radarSize)
            ) {
                // With no radius given, the circle fills the canvas, so radarSize sets the radar's
                // diameter and radarOpacity fades only this fill.
                drawCircle(
                    color = theme.radarColor,
                    alpha = theme.radarOpacity
                )
            }

            // The border is drawn inside the bounds and over the fill, so the size adds
            // puckBorderSize. For example, a 12dp puck with a 2dp border gives a 14dp canvas.
            Canvas(
                modifier = Modifier
                    .size(theme.puckSize + theme.puckBorderSize)
                    .zIndex(1f)
                    .border(
                        width = theme.puckBorderSize,
                        color = theme.puckBorderColor,
                        shape = CircleShape,
                    )
                    .shadow(
                        elevation = TalreZoTheme.elevations.shadowLevel1,
                        shape = CircleShape
                    )
            ) {
                drawCircle(color = theme.puckColor)
            }
        }
    }
}

@Composable
private fun PreviewPinLocation() {
    // PinLocation reads spacing and elevations from TalreZoTheme, so it needs this wrapper.
    TalreZoTheme {
        PinLocation()
    }
}
