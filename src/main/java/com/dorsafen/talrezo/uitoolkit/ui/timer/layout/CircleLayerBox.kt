/*
 * Draws a timer's static circular backdrop: a filled disc, an outer ring and an inner
 * progress-track ring, stacked in one Canvas. The Canvas sits inside a circular, shadowed Box
 * turned a quarter-turn counterclockwise. CircleLayersBox reads widths and colors from
 * CustomTimerTheme and hands them to CircleLayers, which sizes every ring from the Canvas's
 * smaller side.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.layout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme

/**
 * Negated where it is used, so the box turns a quarter-turn counterclockwise.
 */
private const val NINETY_DEGREE = 90f

@Composable
internal fun CircleLayersBox(theme: CustomTimerTheme) {
    Box(
        modifier = Modifier
            .rotate(NINETY_DEGREE * -1)
            .shadow(
                elevation = TalreZoTheme.elevations.shadowLevel1,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircleLayers(
            modifier = Modifier.fillMaxSize(),
            outerLayerWidth = theme.outerLayerWidth,
            progressBarWidth = theme.progressBarWidth,
            contentBackground = theme.contentBackground,
            outerLayerColor = theme.outerLayerColor,
            progressBarColor = theme.progressBarColor
        )
    }
}

@Composable
private fun CircleLayers(
    modifier: Modifier = Modifier,
    outerLayerWidth: Dp,
    progressBarWidth: Dp,
    contentBackground: Color,
    outerLayerColor: Color,
    progressBarColor: Color
) {
    Canvas(
        modifier = modifier
            .fillMaxSize(),
    ) {
        val center = center
        // Using the smaller side keeps the filled disc inside a non-square canvas.
        val radius = size.minDimension / 2

        // A stroke is drawn centred on its radius, so insetting by half the width keeps the ring's
        // outer edge on the canvas border; for a 200px canvas and a 10px outer width the radius is
        // 95 and the ring spans 90 to 100.
        val outerRadius = toRadius(outerLayerWidth)
        // When drawn, this radius is also reduced by the full outer width; with 200px, an 8px bar
        // and a 10px outer layer it becomes 96 - 10 = 86, so the ring spans 82 to 90 and sits just
        // inside the outer ring.
        val progressRadius = toRadius(progressBarWidth)

        // Background layer
        drawCircle(
            color = contentBackground,
            radius = radius,
            center = center,
        )

        // Outer layer circle
        drawCircle(
            color = outerLayerColor,
            radius = outerRadius,
            center = center,
            style = Stroke(width = outerLayerWidth.toPx())
        )

        // Progress layer
        drawCircle(
            color = progressBarColor,
            radius = progressRadius - outerLayerWidth.toPx(),
            center = center,
            style = Stroke(width = progressBarWidth.toPx())
        )
    }
}

private fun DrawScope.toRadius(layerWidth: Dp): Float {
    return (size.minDimension - layerWidth.toPx()) / 2
}
