/*
 * Draws a composable's content and then paints two gradient bands over it, one at the leading edge
 * and one at the trailing edge, along either the vertical or the horizontal axis. The trailing
 * band's defaults mirror the leading band, reversing its colors and reusing its length, so a
 * single pair of colors fades both ends. The private preview applies the modifier to a scrolling
 * column and a scrolling row.
 */
package com.dorsafen.commons.core.presentation.compose.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Makes the edge of a component fade away similar to a scroll effect.
 *
 * @param startInitialColor The initial color of the fading edge.
 * @param startFinalColor The final color of the fading edge.
 * @param startFadingLength The length of fading.
 * @param horizontal Whether or not the fading edge is horizontal (left to right).
 */
fun Modifier.fadingEdge(
    startInitialColor: Color = Color.White,
    startFinalColor: Color = Color.Transparent,
    startFadingLength: Dp = 20.dp,
    horizontal: Boolean = false,

    endInitialColor: Color = startFinalColor,
    endFinalColor: Color = startInitialColor,
    endFadingLength: Dp = startFadingLength
) = then(
    Modifier.drawWithContent {
        val startColors = listOf(startInitialColor, startFinalColor)
        val endColors = listOf(endInitialColor, endFinalColor)

        // The content is drawn first so that the gradient rectangles drawn after it paint over it
        // rather than under it.
        drawContent()

        // When horizontal is false, the bands sit at the top and bottom; otherwise they sit at the
        // left and right.
        if(!horizontal) {
            // The rectangle fills the whole draw area, and the gradient clamps to its last color
            // beyond endY. With the default transparent final color, only the first band is
            // visibly tinted.
            drawRect(
                brush = Brush.verticalGradient(
                    startColors,
                    startY = 0f,
                    endY = startFadingLength.toPx()
                )
            )
            // With default arguments, this band runs from transparent to the start color. In the
            // 300dp-tall preview column with 32dp fades, it spans 268dp to 300dp, and everything
            // above it clamps to transparent.
            drawRect(
                brush = Brush.verticalGradient(
                    endColors,
                    startY = size.height - endFadingLength.toPx(),
                    endY = size.height
                )
            )
        }
        else {
            // This is the same clamping as the vertical case, but measured along the width: the
            // band runs from x = 0 to startFadingLength.
            drawRect(
                brush = Brush.horizontalGradient(
                    startColors,
                    startX = 0f,
                    endX = startFadingLength.toPx()
                )
            )
            // This band ends at the right edge, so if both lengths together exceed the width, the
            // two bands overlap.
            drawRect(
                brush = Brush.horizontalGradient(
                    endColors,
                    startX = size.width - endFadingLength.toPx(),
                    endX = size.width
                )
            )
        }
    }
)

@Preview
@Composable
private fun FadingEdgePreview() {

    MaterialTheme {
        // The modifier comes after height(300.dp), so the fades span the 300dp box. They sit
        // outside the inner padding applied after it.
        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .height(300.dp)
                .background(Color(0x2B4D4477))
                .fadingEdge(
                    startInitialColor = Color.Black,
                    startFinalColor = Color.Transparent,
                    startFadingLength = 32.dp,
                    horizontal = false,
                )
                .padding(16.dp)
        ) {
            // Each item includes a 300dp spacer, so the five items overflow the column and scroll
            // beneath both fades.
            items(5) {
                Column {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = ""
                        )

                        Text("otherproject")
                    }
                    Spacer(
                        Modifier.height(300.dp)
                            .background(Color.Gray)
                            .fillMaxWidth()
                    )
                }
            }
        }

        // This horizontal case uses 16dp fades at the left and right of a 100dp-tall row.
        LazyRow(
            modifier = Modifier
                .padding(16.dp)
                .height(100.dp)
                .background(Color(0x2B4D4477))
                .fadingEdge(
                    startInitialColor = Color.Black,
                    startFinalColor = Color.Transparent,
                    startFadingLength = 16.dp,
                    horizontal = true,
                )
                .padding(16.dp)
        ) {
            items(5) {
                // Because the end padding is applied before the background and border, only the
                // first 10dp of each 30dp-wide spacer is painted, which leaves gaps between the
                // items.
                Spacer(
                    Modifier.height(30.dp)
                        .width(30.dp)
                        .padding(end = 20.dp)
                        .background(Color.Gray)
                        .border(1.dp, Color.Black)
                )
            }
        }
    }
}
