package com.dorsafen.commons.core.presentation.compose.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adds a line on the leading edge (left side) of the component.
 *
 * @param strokeWidth The width of the line.
 * @param color The color of the line.
 */
@Stable
fun Modifier.startBorder(strokeWidth: Dp, color: Color) = composed {
    // composed is needed because LocalDensity can only be read during composition; the Dp width
    // becomes pixels here so the draw lambda works in px.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    // The lambda is remembered with color and pixel width as keys, so it is rebuilt only when one
    // of them changes; drawBehind paints it under the component's content.
    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(color, strokeWidthPx) {
            {
                // Draw line on the leading edge of the component
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    )
}

/**
 * Adds a line on the trailing edge (right side) of the component.
 *
 * @param strokeWidth The width of the line.
 * @param color The color of the line.
 */
@Stable
fun Modifier.endBorder(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    // The line is inset by half the stroke because drawLine centres the stroke on its path. With a
    // 100px width and a 4px stroke, x is 98 and the stroke spans 96 to 100, fully inside the
    // bounds.
    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(strokeWidthPx, color) {
            {
                // Draw line on the trailing edge of the component
                drawLine(
                    color = color,
                    start = Offset(size.width - strokeWidthPx/2, 0f),
                    end = Offset(size.width - strokeWidthPx/2, size.height),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    )
}

/**
 * Adds a line on the top edge of the component.
 *
 * @param strokeWidth The width of the line.
 * @param color The color of the line.
 */
@Stable
fun Modifier.topBorder(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(color, strokeWidthPx) {
            {
                // Draw line on the top edge of the component
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    )
}

/**
 * Adds a line on the bottom edge of the component.
 *
 * @param strokeWidth The width of the line.
 * @param color The color of the line.
 */

@Stable
fun Modifier.bottomBorder(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    // This uses the same half-stroke inset as endBorder, on the y axis. A 100px height with a 4px
    // stroke puts the line at y 98, covering 96 to 100.
    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(strokeWidthPx, color) {
            {
                // Draw line on the bottom edge of the component
                drawLine(
                    color = color,
                    start = Offset(0f, size.height - strokeWidthPx/2),
                    end = Offset(size.width, size.height - strokeWidthPx/2),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    )
}

/**
 * The border modifier comes after padding and size, so each 2dp red line is drawn on the 64dp gray
 * area and not on the 16dp padding.
 */
@Preview
@Composable
private fun BorderPreview() {
    MaterialTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .background(Color.Gray)
                    .size(64.dp)
                    .startBorder(
                        strokeWidth = 2.dp,
                        color = Color.Red
                    )
            )

            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .background(Color.Gray)
                    .size(64.dp)
                    .endBorder(
                        strokeWidth = 2.dp,
                        color = Color.Red
                    )
            )
        }

        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Gray)
                .size(64.dp)
                .topBorder(
                    strokeWidth = 2.dp,
                    color = Color.Red
                )
        )
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Gray)
                .size(64.dp)
                .bottomBorder(
                    strokeWidth = 2.dp,
                    color = Color.Red
                )
        )
    }
}
