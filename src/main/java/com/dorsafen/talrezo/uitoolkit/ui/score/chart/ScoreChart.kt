/*
 * Draws a half-circle score gauge in Compose, with the score and a caption centred under its arc.
 * The arc is split into one segment per colour in the theme's score configuration, separated by
 * fixed gaps. Grey inactive segments are drawn first and then coloured over up to an angle
 * proportional to score / maxScore. The caption's measured height is kept in remembered state and
 * used to push the text column down.
 */
package com.dorsafen.talrezo.uitoolkit.ui.score.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.extension.scaleToDecimalAmount
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme.ScoreChartTheme
import com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme.default
import kotlin.math.min

private const val DEFAULT_START_ANGLE = 0f
private const val DEFAULT_SWEEP_ANGLE = 180f
private const val GAP_ANGLE = 5f

@Composable
fun ScoreChart(
    modifier: Modifier = Modifier,
    maxScore: Double,
    score: Double?,
    label: String,
    theme: ScoreChartTheme = ScoreChartTheme.default,
) {
    // Count of arc segments, one for each configured colour.
    val gradientSize = theme.scoreConfiguration.colors.size

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(theme.size / 2f),
        contentAlignment = Alignment.TopStart,
    ) {
        val chartScore = score?.scaleToDecimalAmount() ?: 0.0

        Canvas(
            modifier = Modifier
                .width(theme.size)
                .height(theme.size / 2f)
                .align(Alignment.Center),
        ) {
            val strokeWidth = theme.trackWidth.toPx()
            // Angle left for each segment once the gaps between segments are taken out
            val degreeAllocation = (DEFAULT_SWEEP_ANGLE - ((gradientSize - 1) * GAP_ANGLE)) / gradientSize
            // Maps the score onto 185° (the arc plus one gap). A full score therefore reaches past
            // the last segment's end at 180°. Example: 50 of 100 gives 92.5°.
            val sweep = (chartScore.toFloat() / maxScore * (DEFAULT_SWEEP_ANGLE + GAP_ANGLE)).toFloat()

            val start = center
            // The canvas is theme.size wide and half that tall, so minDimension is the height,
            // which is the radius of a circle theme.size across.
            val radius = size.minDimension
            val diameter = Size(radius * 2, radius * 2)

            // x is 0 and y is minus the canvas height, which puts the circle's centre on the top
            // edge of the canvas.
            val x = size.width - diameter.width
            val y = size.height - diameter.height
            val topLeft = Offset(x, y)

            // Flip the canvas so the arcs are drawn as the upper half of the circle
            withTransform({
                // Rotating about the canvas centre moves the circle's centre to the bottom edge
                // and turns the 0–180° lower arc into the upper half. Angle 0 then lies on the
                // left, so filling runs left to right.
                rotate(-180f, start)
            }) {
                // Drawn at twice the segment stroke width and before the segments, so it shows as
                // a band around and between them.
                drawArc(
                    color = theme.trackBackgroundColor,
                    startAngle = DEFAULT_START_ANGLE,
                    sweepAngle = DEFAULT_SWEEP_ANGLE,
                    useCenter = false,
                    topLeft = topLeft,
                    size = diameter,
                    style = Stroke(strokeWidth *2, cap = StrokeCap.Round)
                )

                for (i in 0 until gradientSize) {
                    // Segment i starts after i allocations plus i gaps, e.g. 0°, 61.67°, 123.33°
                    // for 3 colours.
                    val currentStart = DEFAULT_START_ANGLE + (i * (degreeAllocation + GAP_ANGLE))
                    if (currentStart < DEFAULT_START_ANGLE + DEFAULT_SWEEP_ANGLE) {
                        drawArc(
                            color = theme.trackInactiveColor,
                            startAngle = currentStart,
                            sweepAngle = min(degreeAllocation, DEFAULT_SWEEP_ANGLE - (currentStart - DEFAULT_START_ANGLE)),
                            useCenter = false,
                            topLeft = topLeft,
                            size = diameter,
                            style = Stroke(strokeWidth, cap = StrokeCap.Round)
                        )
                    }
                }

                // Coloured segments are drawn over the inactive ones in the same slots, only up to
                // sweep. With 3 colours and sweep 92.5°, segment 0 is full, segment 1 gets 92.5 -
                // 61.67 ≈ 30.83°, and segment 2 is skipped.
                theme.scoreConfiguration.colors.forEachIndexed { i, color ->
                    val currentStart = DEFAULT_START_ANGLE + (i * (degreeAllocation + GAP_ANGLE))

                    if (currentStart < DEFAULT_START_ANGLE + sweep) {
                        drawArc(
                            color = color,
                            startAngle = currentStart,
                            sweepAngle = min(degreeAllocation, sweep - (currentStart - DEFAULT_START_ANGLE)),
                            useCenter = false,
                            topLeft = topLeft,
                            size = diameter,
                            style = Stroke(strokeWidth, cap = StrokeCap.Round)
                        )
                    }
                }
            }
        }

        // Holds the caption's measured height. It starts at 0 and changes once the caption is laid
        // out, which recomposes and moves the column.
        var labelSpacing by remember { mutableStateOf(0.dp) }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = labelSpacing / 2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Falls back to a string resource when there is no score.
            val stringScore = score
                ?.scaleToDecimalAmount()
                ?.toString()
                ?: stringResource(R.string.unavailable_score)

            Text(
                text = stringScore,
                color = TalreZoTheme.colorScheme.secondaryDark500,
                style = TalreZoTheme.typography.headlineMedium
            )

            Text(
                text = label,
                modifier = Modifier
                    .padding(horizontal = 64.dp)
                    .heightOnGloballyPositioned { labelSpacing = it },
                color = TalreZoTheme.colorScheme.secondaryDark100,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    }
}

@Preview
@Composable
fun ScoreChartPreview() {
    // Wraps the chart in the app theme because the text colours and styles are read from
    // TalreZoTheme.
    TalreZoTheme {
        ScoreChart(
            modifier = Modifier
                .padding(16.dp),
            maxScore = 100.00,
            score = 10.4234,
            label = "Space Heater\nEfficiency",
            theme = ScoreChartTheme.default
        )
    }
}
