/*
 * Draws a range slider over a list of labelled steps, where each thumb snaps to a step index and
 * the chosen range is reported as the two step values once a drag ends. CustomRangeSlider builds a
 * Material3 RangeSliderState whose value range is 0..lastIndex. After each composition it copies
 * the rounded thumb positions into saved indices and passes the state to TrackContent.
 * TrackContent draws round custom thumbs and a Canvas track, and floats a tooltip with the current
 * step label over each thumb, placed using sizes measured in the previous layout pass.
 * StartEndLabels and the index lookups require a non-empty steps list, and the preview feeds the
 * callback's result back in as rangeStart and rangeEnd.
 */
package com.dorsafen.talrezo.uitoolkit.ui.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderStep
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderTheme
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.Tooltip
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.autoWith
import kotlin.math.roundToInt

/**
 * Index of the first step: the default start, the initial saved start, and the fallback for any
 * position outside the steps.
 */
private const val FIRST_POSITION = 0

/**
 * rangeStart and rangeEnd are step indices, not step values; onRangeUpdated receives the values of
 * the steps at the two rounded thumb indices.
 */
@Composable
fun CustomRangeSlider(
    modifier: Modifier = Modifier,
    steps: List<CustomRangeSliderStep>,
    rangeStart: Int = FIRST_POSITION,
    rangeEnd: Int = steps.lastIndex,
    theme: CustomRangeSliderTheme = CustomRangeSliderTheme.default,
    onRangeUpdated: (stepA: Double, stepB: Double) -> Unit,
) {
    // Saved copies of the rounded thumb indices, rewritten at the end of every composition;
    // onValueChangeFinished reads these copies to look up the step values it reports.
    val currentRangeStart = rememberSaveable { mutableIntStateOf(FIRST_POSITION) }
    val currentRangeEnd = rememberSaveable { mutableIntStateOf(steps.lastIndex) }

    // Rebuilt whenever the caller passes a different rangeStart or rangeEnd, so the thumbs jump to
    // those indices and the current positions are dropped. With nine steps, lastIndex is 8, the
    // value range is 0..8 and steps is 7 intermediate stops, which gives nine snap points, one per
    // index.
    val rangeSliderState = remember(rangeStart, rangeEnd) {
        RangeSliderState(
            activeRangeStart = getAllowedPosition(
                rangeStart,
                steps.lastIndex
            ).toFloat(),
            activeRangeEnd = getAllowedPosition(rangeEnd, steps.lastIndex)
                .toFloat(),
            steps = steps.lastIndex.dec(),
            onValueChangeFinished = {
                onRangeUpdated(
                    steps[currentRangeStart.intValue].value,
                    steps[currentRangeEnd.intValue].value
                )
            },
            valueRange = 0f..steps.lastIndex.toFloat()
        )
    }

    // Filled in by TrackContent from layout measurements of the slider and of the start tooltip.
    val containerHeight = remember { mutableStateOf(0.dp) }
    val containerWidth = remember { mutableStateOf(0.dp) }

    val thumbLabelHeight = remember { mutableStateOf(0.dp) }

    Surface(
        content = {
            Column {
                // The caller's modifier plus system bar padding applies to this Box, and its
                // children are stacked from the top-start corner.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = modifier.systemBarsPadding()
                ) {
                    RangeIntervalLabels(
                        steps = steps,
                        theme = theme
                    )
                    TrackContent(
                        theme = theme,
                        rangeSliderState = rangeSliderState,
                        containerHeight = containerHeight,
                        containerWidth = containerWidth,
                        thumbLabelHeight = thumbLabelHeight,
                        steps = steps
                    )
                    StartEndLabels(steps = steps, theme = theme)
                }
            }
        }
    )
    // Converts the state's float positions to rounded indices, so an active start of 2.6 becomes
    // 3; these writes run on every composition after the content is declared.
    currentRangeStart.intValue = rangeSliderState.activeRangeStart.roundToInt()
    currentRangeEnd.intValue = rangeSliderState.activeRangeEnd.roundToInt()

}

@Composable
internal fun RangeIntervalLabels(
    steps: List<CustomRangeSliderStep>,
    theme: CustomRangeSliderTheme
) {
}

@Composable
internal fun StartEndLabels(
    steps: List<CustomRangeSliderStep>,
    theme: CustomRangeSliderTheme
) {
    Row(
        modifier = Modifier
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel02),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            steps.first().label,
            color = theme.stepLabelTextColor,
            style = theme.stepLabelTextStyle
        )
        // The weighted spacer takes all spare width, which pushes the last step's label to the
        // right edge while the first label stays at the left.
        Spacer(Modifier.weight(1f))
        Text(
            steps.last().label,
            color = theme.stepLabelTextColor,
            style = theme.stepLabelTextStyle
        )
    }
}

/**
 * Writes measured sizes and thumb positions from onGloballyPositioned into state that this
 * composition reads. Each layout pass therefore triggers a recomposition, and the tooltips are
 * placed with values from the previous pass, settling one frame later.
 */
@Composable
internal fun TrackContent(
    rangeSliderState: RangeSliderState,
    containerHeight: MutableState<Dp>,
    containerWidth: MutableState<Dp>,
    thumbLabelHeight: MutableState<Dp>,
    steps: List<CustomRangeSliderStep>,
    theme: CustomRangeSliderTheme
) {
    val density = LocalDensity.current
    // Each thumb position is rounded to the nearest step index, which picks the label its tooltip
    // shows.
    val indexA = rangeSliderState.activeRangeStart.roundToInt()

    val indexB = rangeSliderState.activeRangeEnd.roundToInt()

    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }

    // Tooltip widths and thumb x positions in dp; the x positions come from positionInWindow, so
    // they are window coordinates rather than coordinates inside this Box.
    val startLabelAreaWidth = remember { mutableStateOf(0.dp) }
    val startThumbPositionInWindow = remember { mutableStateOf(0.dp) }

    val endLabelAreaWidth = remember { mutableStateOf(0.dp) }
    val endThumbPositionInWindow = remember { mutableStateOf(0.dp) }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The slider reports its own height and width into the states passed in by
        // CustomRangeSlider.
        RangeSlider(
            state = rangeSliderState,
            modifier = Modifier
                .heightOnGloballyPositioned { containerHeight.value = it }
                .onGloballyPositioned { coordinates ->
                    containerWidth.value = with(density) { coordinates.size.width.toDp() }
                },
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            startThumb = {
                Thumb(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Converts the thumb's window x position from pixels to dp with the
                            // current density; the end thumb below does the same.
                            startThumbPositionInWindow.value = with(density) {
                                it.positionInWindow().x.toDp()
                            }
                        },
                    theme = theme,
                )
            },
            endThumb = {
                Thumb(
                    modifier = Modifier
                        .onGloballyPositioned {
                            endThumbPositionInWindow.value = with(density) {
                                it.positionInWindow().x.toDp()
                            }
                        },
                    theme = theme,
                )
            },
            track = {
                Track(
                    rangeSliderState = it,
                    colors = theme.sliderColors,
                    trackHeight = theme.trackHeight
                )
            }
        )

        // Tooltips are centred horizontally over their thumb and placed above it
        Tooltip(
            modifier = Modifier
                .offset(
                    x = startThumbPositionInWindow.value - startLabelAreaWidth.value.div(2) + theme.thumbSize / 2 - theme.horizontalPadding,
                    y = -(theme.thumbSize + TalreZoTheme.spacingDimensions.spacingLevel03)
                )
                .heightOnGloballyPositioned {
                    // Stores the tooltip height plus one thumb size.
                    thumbLabelHeight.value = it + theme.thumbSize
                }
                .onGloballyPositioned { coordinates ->
                    startLabelAreaWidth.value = with(density) { coordinates.size.width.toDp() }
                },
            theme = TooltipTheme.autoWith,
            description = {
                Text(
                    steps[indexA].label,
                    color = theme.thumbToolTipTextColor,
                    style = theme.thumbToolTipTextStyle
                )
            }
        )

        // Uses the same placement as the start tooltip. For example, a thumb at x = 100dp with a
        // 40dp tooltip, a 20dp thumbSize and 16dp horizontalPadding gives 100 - 20 + 10 - 16 =
        // 74dp. Until the tooltip is measured, its width counts as 0dp. If indexB falls outside
        // the list, the label falls back to the last step's label.
        Tooltip(
            modifier = Modifier
                .offset(
                    x = endThumbPositionInWindow.value - endLabelAreaWidth.value.div(2) + theme.thumbSize / 2 - theme.horizontalPadding,
                    y = -(theme.thumbSize + TalreZoTheme.spacingDimensions.spacingLevel03)
                )
                .onGloballyPositioned { coordinates ->
                    endLabelAreaWidth.value = with(density) { coordinates.size.width.toDp() }
                },
            theme = TooltipTheme.autoWith,
            description = {
                val endLabel = steps.getOrNull(indexB)?.label ?: steps.last().label

                Text(
                    text = endLabel,
                    color = theme.thumbToolTipTextColor,
                    style = theme.thumbToolTipTextStyle
                )
            }
        )
    }
}

/**
 * A plain circle of thumbSize, drawn in modifier order: shadow first, then the filled background,
 * then the border on top, all with CircleShape.
 */
@Composable
private fun Thumb(
    modifier: Modifier = Modifier,
    theme: CustomRangeSliderTheme
) {
    Spacer(
        modifier = modifier
            .size(theme.thumbSize)
            .shadow(elevation = theme.thumbElevation, shape = CircleShape)
            .background(color = theme.thumbColor, shape = CircleShape)
            .border(
                width = theme.thumbBorderWidth,
                color = theme.thumbBorderColor,
                shape = CircleShape
            )
    )
}

/**
 * Reads the state handed over by RangeSlider's track slot and turns both ends of the active range
 * into fractions of the value range for the Canvas.
 */
@Composable
private fun Track(
    rangeSliderState: RangeSliderState,
    colors: SliderColors = SliderDefaults.colors(),
    trackHeight: Dp
) {
    // Start is kept at or below the active end and end at or above the active start, so the drawn
    // start never passes the drawn end.
    val valueStart = rangeSliderState.activeRangeStart
        .coerceIn(rangeSliderState.valueRange.start, rangeSliderState.activeRangeEnd)

    val valueEnd = rangeSliderState.activeRangeEnd
        .coerceIn(rangeSliderState.activeRangeStart, rangeSliderState.valueRange.endInclusive)
    // For example, with a value range of 0..8, an active range of 2..6 gives fractions 0.25 and
    // 0.75.
    val startFraction = calculateFraction(
        rangeSliderState.valueRange.start,
        rangeSliderState.valueRange.endInclusive, valueStart
    )
    val endFraction = calculateFraction(
        rangeSliderState.valueRange.start,
        rangeSliderState.valueRange.endInclusive, valueEnd
    )

    Canvas(Modifier.fillMaxWidth()) {
        drawTrack(
            activeRangeStart = startFraction,
            activeRangeEnd = endFraction,
            activeTrackColor = colors.activeTrackColor,
            inactiveTrackColor = colors.inactiveTrackColor,
            trackHeight = trackHeight
        )
    }
}

/**
 * Draws along the vertical centre of the canvas: the full-width inactive line first, then the
 * active segment over it, so swapping the two calls would hide the active part.
 */
private fun DrawScope.drawTrack(
    activeRangeStart: Float,
    activeRangeEnd: Float,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    trackHeight: Dp
) {
    val y = center.y
    val start = Offset(0f, y)
    val end = Offset(size.width, y)
    val strokeWidth = trackHeight.toPx()

    // Fractions scale across the canvas width, so on a 300px canvas 0.25 and 0.75 give 75px and
    // 225px. pointA is the end and pointB the start, and the round caps extend each line by half
    // the stroke width past its points.
    val pointA = start.x + (end.x - start.x) * activeRangeEnd
    val pointB = start.x + (end.x - start.x) * activeRangeStart

    drawLine(
        color = inactiveTrackColor,
        start = start,
        end = end,
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
    drawLine(
        color = activeTrackColor,
        start = Offset(pointB, y),
        end = Offset(pointA, y),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
}

/**
 * Returns 0 for a zero-width range instead of dividing by zero, then clamps the result into 0..1;
 * for example, start 0, end 8 and position 10 give 1.25, clamped to 1.
 */
private fun calculateFraction(start: Float, end: Float, currentPosition: Float): Float {
    val isZeroBased = (end - start) == 0f
    return (if (isZeroBased) {
        0f
    } else {
        (currentPosition - start) / (end - start)
    }).coerceIn(0f, 1f)
}

// Positions outside the available steps fall back to the first one
private fun getAllowedPosition(position: Int, maximumSteps: Int): Int {
    // With maximumSteps 8, both -1 and 9 give 0 while 5 stays 5, so an end index above the last
    // step places that thumb at index 0.
    return when {

        position < FIRST_POSITION -> FIRST_POSITION

        position > maximumSteps -> FIRST_POSITION

        else -> position
    }
}

/**
 * Keeps the chosen indices itself and passes them in as rangeStart and rangeEnd, so each finished
 * drag changes the remember keys and rebuilds the slider state at the reported positions.
 */
@Composable
fun CustomRangeSliderPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {

        val steps = listOf(
            CustomRangeSliderStep(0.0, "0"),
            CustomRangeSliderStep(3.7, "3,7"),
            CustomRangeSliderStep(7.4, "7,4"),
            CustomRangeSliderStep(11.0, "11"),
            CustomRangeSliderStep(22.0, "22"),
            CustomRangeSliderStep(43.0, "43"),
            CustomRangeSliderStep(50.0, "50"),
            CustomRangeSliderStep(125.0, "125"),
            CustomRangeSliderStep(350.0, ">350")
        )

        val currentRangeStart = rememberSaveable { mutableIntStateOf(FIRST_POSITION) }
        val currentRangeEnd = rememberSaveable { mutableIntStateOf(steps.lastIndex) }

        Box(
            modifier = modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    TalreZoTheme.paddingDimensions.default
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Step values are mapped back to indices by exact Double equality; a value not
                // found gives -1, which getAllowedPosition turns into 0.
                CustomRangeSlider(
                    steps = steps,
                    rangeStart = currentRangeStart.intValue,
                    rangeEnd = currentRangeEnd.intValue,
                    onRangeUpdated = { stepA, stepB ->
                        currentRangeStart.intValue = steps.indexOfFirst { it.value == stepA }
                        currentRangeEnd.intValue = steps.indexOfFirst { it.value == stepB }
                    }
                )

                // Resetting to 0 and lastIndex rebuilds the slider state only if the stored
                // indices currently differ from those values.
                CustomButton(
                    onClick = {
                        currentRangeStart.intValue = FIRST_POSITION
                        currentRangeEnd.intValue = steps.lastIndex
                    },
                    text = "Clear",
                    theme = ButtonTheme.filledM
                )
            }
        }
    }
}
