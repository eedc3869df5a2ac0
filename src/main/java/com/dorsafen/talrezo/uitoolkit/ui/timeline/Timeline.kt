/*
 * Draws a 24-hour day as a horizontal track with labels at its left edge, middle and right edge,
 * and highlights the span between a configured start time and end time. Timeline turns each bound
 * into minutes since midnight, scales that to the canvas width, and then calls one of two private
 * DrawScope helpers: one segment when start is not after end, or two segments that reach the
 * track's edges when the range crosses midnight. TimelinePreview builds the TimelineConfiguration
 * from two Material3 time pickers on every recomposition, so the highlight follows whatever the
 * pickers hold.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineHourConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineTheme
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimelinePreview(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        // Dialog visibility is kept in rememberSaveable, so an open dialog stays open when the
        // activity is recreated.
        var openStartTimeDialog by rememberSaveable { mutableStateOf(false) }
        var openEndTimeDialog by rememberSaveable { mutableStateOf(false) }

        val startTimePickerState = rememberTimePickerState(
            initialHour = 16,
            initialMinute = 0,
            is24Hour = true,
        )
        // With the start at 16:00 (960 minutes) and the end at 00:59 (59 minutes), start is after
        // end, so the preview first shows the range that crosses midnight.
        val endTimePickerState = rememberTimePickerState(
            initialHour = 0,
            initialMinute = 59,
            is24Hour = true,
        )
        // This reads the picker states' hour and minute, so changing either picker recomposes here
        // and passes a new configuration to Timeline.
        val configuration = TimelineConfiguration(
            start = TimelineHourConfiguration(
                hour = startTimePickerState.hour.toLong(),
                minute = startTimePickerState.minute.toLong(),
            ),
            end = TimelineHourConfiguration(
                hour = endTimePickerState.hour.toLong(),
                minute = endTimePickerState.minute.toLong(),
            ),
        )

        Scaffold(
            modifier = modifier,
            bottomBar = {
                BottomAppBar {
                    Text(text = "Timeline preview")
                }
            },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    // showActiveRange keeps its default of true, so the configured range is always
                    // highlighted in the preview.
                    Timeline(configuration = configuration)

                    TextButton(onClick = { openStartTimeDialog = true }) {
                        Text(text = "Start time")
                    }
                    TextButton(onClick = { openEndTimeDialog = true }) {
                        Text(text = "End time")
                    }

                    // The dialog is composed only while its flag is true. OK and dismissal both
                    // just clear the flag, and the picker state lives outside the dialog, so the
                    // chosen time is kept after it closes.
                    if (openStartTimeDialog) {
                        AlertDialog(
                            onDismissRequest = { openStartTimeDialog = false },
                            confirmButton = {
                                TextButton(onClick = { openStartTimeDialog = false }) {
                                    Text(text = "OK")
                                }
                            },
                            text = { TimePicker(state = startTimePickerState) },
                        )
                    }

                    if (openEndTimeDialog) {
                        AlertDialog(
                            onDismissRequest = { openEndTimeDialog = false },
                            confirmButton = {
                                TextButton(onClick = { openEndTimeDialog = false }) {
                                    Text(text = "OK")
                                }
                            },
                            text = { TimePicker(state = endTimePickerState) },
                        )
                    }
                }
            }
        )
    }
}

/**
 * Hours and minutes are expected in 0–23 and 0–59. Values that scale outside the track are clamped
 * by coerceIn to its left or right edge.
 */
@Composable
fun Timeline(
    modifier: Modifier = Modifier,
    showActiveRange: Boolean = true,
    configuration: TimelineConfiguration,
    theme: TimelineTheme = TimelineTheme.default,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each label has weight 1F, so each takes a third of the row. Start, center and end
        // alignment place them over the left edge, middle and right edge of the track.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.weight(1F),
                text = stringResource(R.string.midnight),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )

            Text(
                modifier = Modifier
                    .weight(1F),
                text = stringResource(R.string.midday),
                textAlign = TextAlign.Center,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )

            Text(
                modifier = Modifier
                    .weight(1F),
                text = stringResource(R.string.eleven_fifty_nine),
                textAlign = TextAlign.End,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )
        }


        // The vertical padding adds one track height above and below the drawing area. This gives
        // the round-capped stroke, which is centered on center.y, room to draw.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel03,
                    vertical = theme.trackHeight,
                ),
        ) {
            // All lines share this y, so the active segments lie exactly over the inactive track.
            val middleCanvasOffset = center.y

            // The full-width inactive track is drawn first, so the active segments drawn
            // afterwards paint over it.
            drawLine(
                color = theme.trackInactiveColor,
                start = Offset(
                    x = 0F,
                    y = middleCanvasOffset
                ),
                end = Offset(
                    x = size.width,
                    y = middleCanvasOffset,
                ),
                strokeWidth = theme.trackHeight.toPx(),
                cap = StrokeCap.Round,
            )

            if (showActiveRange) {
                // 24 hours is 1440 minutes. This is the divisor that maps a time of day onto the
                // width.
                val totalHourMinutes = TimeUnit.HOURS.toMinutes(24L)
                // This is minutes since midnight, for example 16:00 gives 16 × 60 + 0 = 960.
                val startMinutes = (
                        TimeUnit.HOURS.toMinutes(configuration.start.hour.toLong()) +
                                configuration.start.minute
                        )
                val endMinutes = (
                        TimeUnit.HOURS.toMinutes(configuration.end.hour.toLong()) +
                                configuration.end.minute
                        )

                // Multiplying the Long by the Float width gives a Float x. With a 300px width, 960
                // × 300 / 1440 = 200px.
                val startOffset = ((startMinutes * size.width) / totalHourMinutes)
                    .coerceIn(minimumValue = START_VALUE, maximumValue = size.width)

                // On the same 300px track, 00:59 gives 59 × 300 / 1440 ≈ 12.3px.
                val endOffset = ((endMinutes * size.width) / totalHourMinutes)
                    .coerceIn(minimumValue = START_VALUE, maximumValue = size.width)

                // A range that crosses midnight is drawn as two segments
                if (startMinutes > endMinutes) {
                    // For 16:00–00:59 this draws 200px→300px and 0px→12.3px. Equal start and end
                    // minutes fall to the else branch instead.
                    drawLinesWithBlankInterval(
                        startOffset = startOffset,
                        endOffset = endOffset,
                        trackActiveColor = theme.trackActiveColor,
                        trackHeight = theme.trackHeight,
                    )
                } else {
                    // Here start minutes are not after end minutes, so the range is one segment.
                    // When both are equal, the line has zero length.
                    drawLineWithTimeInterval(
                        startOffset = startOffset,
                        endOffset = endOffset,
                        trackActiveColor = theme.trackActiveColor,
                        trackHeight = theme.trackHeight,
                    )
                }
            }
        }
    }
}

/**
 * START_VALUE is the x of the track's left edge, used as the lower clamp for both offsets.
 */
private const val START_VALUE = 0F


/**
 * Draws a range that wraps past midnight: one segment from startOffset to the right edge, then one
 * from the left edge to endOffset. Both offsets arrive already clamped to 0..width.
 */
private fun DrawScope.drawLinesWithBlankInterval(
    startOffset: Float,
    endOffset: Float,
    trackActiveColor: Color,
    trackHeight: Dp,
) {

    val middleCanvasOffset = center.y
    // This is the part of the range before midnight, running to the track's right end.
    drawLine(
        color = trackActiveColor,
        start = Offset(
            x = startOffset,
            y = middleCanvasOffset
        ),
        end = Offset(
            x = size.width,
            y = middleCanvasOffset
        ),
        strokeWidth = trackHeight.toPx(),
        cap = StrokeCap.Round,
    )

    // This is the part of the range after midnight, starting at the track's left end.
    drawLine(
        color = trackActiveColor,
        start = Offset(
            x = 0F,
            y = middleCanvasOffset
        ),
        end = Offset(
            x = endOffset,
            y = middleCanvasOffset
        ),
        strokeWidth = trackHeight.toPx(),
        cap = StrokeCap.Round,
    )
}


/**
 * Draws one active segment from startOffset to endOffset along the vertical middle of the canvas,
 * with round caps.
 */
private fun DrawScope.drawLineWithTimeInterval(
    startOffset: Float,
    endOffset: Float,
    trackActiveColor: Color,
    trackHeight: Dp,
) {
    val middleCanvasOffset = center.y

    // If endOffset is less than startOffset, the line still runs left to right and shrinks to zero
    // length at startOffset.
    val finalEndOffset = endOffset.coerceAtLeast(startOffset)

    drawLine(
        color = trackActiveColor,
        start = Offset(
            x = startOffset,
            y = middleCanvasOffset
        ),
        end = Offset(
            x = finalEndOffset,
            y = middleCanvasOffset
        ),
        strokeWidth = trackHeight.toPx(),
        cap = StrokeCap.Round,
    )
}
