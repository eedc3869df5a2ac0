/*
 * Draws an animated, tappable donut chart in Compose and shows a centred label with either the
 * overall total or the tapped slice's amount. DonutChart keeps the selected slice index in
 * remembered state and shares it with DonutChartView, which turns entry percentages into slice
 * angles, works out each slice's start and end angle, and maps taps to a slice index. drawSlices
 * paints either one full ring or one rotated path per entry built by drawDonutSlice, and
 * AmountView draws the icon, description and formatted amount over the canvas. Tap handling and
 * drawing both index the angle lists by entry position, so those lists must be built before either
 * runs.
 */
package com.dorsafen.talrezo.uitoolkit.ui.donutchart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import com.dorsafen.commons.core.kotlin.common.isNullOrEmpty
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartData
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartEntry
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.expected
import com.dorsafen.talrezo.uitoolkit.ui.text.autosize.AutoSizeText
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Compose measures 0 degrees at 3 o'clock and turns clockwise, so -90 starts the ring at 12
 * o'clock; touchPointToAngle adds 90 degrees so its zero is also at the top.
 */
private const val START_ANGLE = -90f
private const val TOTAL_CHART_ANGLE = 360f
private const val animationDuration = 800
/**
 * The value -1 means no slice is selected; getOrNull(-1) returns null, so the centre label falls
 * back to the chart totals.
 */
private const val emptyIndex = -1

@Composable
fun DonutChart(
    data: DonutChartData,
    modifier: Modifier,
    sliceWidth: Dp = DefaultDonutChartStyles.defaultSliceWidth,
    sliceSpacing: Float = DefaultDonutChartStyles.defaultSliceSpacing,
    minAngle: Double = DefaultDonutChartStyles.defaultMinAngle,
    emptyDataColor: Color = DefaultDonutChartStyles.defaultEmptyDataColor,
    unselectedDataColor: Color = DefaultDonutChartStyles.defaultUnselectedDataColor,
    format: DecimalFormat = DecimalFormatFactory.create(
        currencyFormatType = CurrencyFormatType.SYMBOL,
        currencySeparator = " "
    ),
    animated: Boolean = true
) {
    // The index is remembered without a key, so it keeps its value when data changes; the
    // getOrNull lookup below yields null when the index is past the end of a shorter list.
    val selectedSliceIndex = remember { mutableIntStateOf(emptyIndex) }
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The canvas is composed first, so the AmountView that follows is drawn over the ring,
        // centred in the same box.
        DonutChartView(
            data = data,
            constraints = constraints,
            sliceWidth = sliceWidth,
            sliceSpacing = sliceSpacing,
            minAngle = minAngle,
            selectedSliceIndex = selectedSliceIndex,
            animated = animated,
            emptyDataColor = emptyDataColor,
            unselectedDataColor = unselectedDataColor
        )

        val selectedEntry = data.entries.getOrNull(selectedSliceIndex.value)
        if (selectedEntry != null) {
            AmountView(
                text = selectedEntry.description,
                decimal = selectedEntry.entryTotal,
                vector = selectedEntry.icon,
                color = selectedEntry.color,
                padding = sliceWidth,
                format = format
            )
        } else {
            AmountView(
                text = data.description,
                decimal = data.total,
                padding = sliceWidth,
                format = format
            )
        }
    }
}

@Composable
private fun DonutChartView(
    data: DonutChartData,
    constraints: Constraints,
    sliceWidth: Dp,
    sliceSpacing: Float,
    minAngle: Double,
    selectedSliceIndex: MutableIntState,
    animated: Boolean,
    emptyDataColor: Color,
    unselectedDataColor: Color
) {
    val entries = data.entries
    val isEmpty = entries.isNullOrEmpty()
    val density = LocalDensity.current
    val sliceWidthPx = with(density) { sliceWidth.toPx() }
    // The smaller of the two maximum constraints in pixels is used, so the canvas is square and
    // fits both dimensions.
    val canvasSize = min(constraints.maxWidth, constraints.maxHeight)
    val canvasSizeDp = with(density) { canvasSize.toDp() }
    // Both lists stay empty when there are no entries; drawSlices then takes its empty-ring branch
    // and never indexes them.
    var startEndSliceAngleList: List<Pair<Float, Float>> = mutableListOf()
    var sliceAngles: List<Float> = listOf()
    if (!isEmpty) {
        val slicesAngles = getSlicesAngles(entries, sliceSpacing, minAngle)
        sliceAngles = slicesAngles.map { it.toFloat() }
        startEndSliceAngleList = getStartEndSliceAngleList(sliceAngles, sliceSpacing)
    }

    // The effect is keyed on the remembered Animatable, so the sweep runs once on first
    // composition and does not replay when data changes. A zero-length tween jumps straight to 1
    // when animation is off.
    val animationProgress = remember { Animatable(0f) }
    LaunchedEffect(animationProgress) {
        animationProgress.animateTo(
            1f,
            animationSpec = tween(if (animated) animationDuration else 0)
        )
    }

    Canvas(
        modifier = Modifier
            .size(canvasSizeDp)
            .pointerInput(data) {
                detectTapGestures { offset ->
                    val angle = touchPointToAngle(
                        canvasSize.toFloat(),
                        canvasSize.toFloat(),
                        offset.x,
                        offset.y
                    )

                    startEndSliceAngleList.forEachIndexed { index, (start, end) ->
                        if (angle >= start && angle <= end) {
                            // We have the slice clicked
                            selectedSliceIndex.value = if (selectedSliceIndex.value == index) {
                                emptyIndex
                            } else {
                                index
                            }

                            // The loop stops at the first match. With zero spacing, adjacent
                            // ranges share an end angle, and the lower index wins a tap exactly on
                            // the border.
                            return@detectTapGestures
                        }
                    }
                }
            }
    ) {
        drawSlices(
            entries = entries,
            isEmpty = isEmpty,
            emptyDataColor = emptyDataColor,
            unselectedDataColor = unselectedDataColor,
            progress = animationProgress.value,
            sliceAngles = sliceAngles,
            startEndSliceAngleList = startEndSliceAngleList,
            selectedIndex = selectedSliceIndex.value,
            sliceWidthPx = sliceWidthPx
        )
    }
}

private fun DrawScope.drawSlices(
    entries: List<DonutChartEntry>,
    isEmpty: Boolean,
    emptyDataColor: Color,
    unselectedDataColor: Color,
    progress: Float,
    sliceAngles: List<Float>,
    startEndSliceAngleList: List<Pair<Float, Float>>,
    selectedIndex: Int,
    sliceWidthPx: Float,
) {
    // A single entry or no entries draws one full ring. Insetting by half the stroke width keeps
    // the stroke inside the canvas. A single entry with a null colour uses emptyDataColor.
    if (entries.isSingle() || isEmpty) {
        drawArc(
            color = if (entries.isSingle()) entries.first().color ?: emptyDataColor else emptyDataColor,
            startAngle = START_ANGLE,
            sweepAngle = TOTAL_CHART_ANGLE * progress,
            useCenter = false,
            topLeft = Offset(sliceWidthPx / 2f, sliceWidthPx / 2f),
            size = Size(size.width - sliceWidthPx, size.height - sliceWidthPx),
            style = Stroke(width = sliceWidthPx)
        )
    } else {
        entries.forEachIndexed { i, entry ->
            val selected = i == selectedIndex
            val noneSelected = selectedIndex == emptyIndex
            // Each slice is rotated to its start angle scaled by progress, while drawDonutSlice
            // also scales its sweep, so slices fan out from the top as they grow. Example: a start
            // of 100 degrees at progress 0.5 gives -90 + 50 = -40 degrees.
            val angle = START_ANGLE + (progress * startEndSliceAngleList[i].first)
            rotate(
                degrees = angle,
                pivot = center
            ) {
                val path = drawDonutSlice(
                    size = this.size,
                    sliceWidthPx = sliceWidthPx,
                    sliceAngle = sliceAngles[i],
                    animationProgress = progress
                )
                val entryColor = entry.color
                drawPath(
                    path = path,
                    color = if ((noneSelected || selected) && entryColor != null) {
                        entryColor
                    } else {
                        unselectedDataColor
                    },
                    style = Fill
                )
            }
        }
    }
}

@Composable
private fun AmountView(
    text: String?,
    decimal: BigDecimal,
    vector: ImageVector? = null,
    color: Color? = null,
    padding: Dp,
    format: DecimalFormat
) {
    // Padding of twice the slice width on each side keeps the label inside the hole of the ring.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(2 * padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        if (vector != null) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = color ?: Color.Unspecified
            )
        }

        Text(
            text = text ?: "",
            color = DefaultDonutChartStyles.defaultDescriptionLabelColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = DefaultDonutChartStyles.defaultDescriptionLabelTypography
        )

        // softWrap is off, so the formatted amount stays on one line across the full width.
        AutoSizeText(
            text = format.format(decimal),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            softWrap = false,
            style = DefaultDonutChartStyles.defaultAmountLabelTypography
        )
    }
}

/**
 * Builds one slice outline with rounded ends in local coordinates, starting at 0 degrees (3
 * o'clock); the caller rotates it into place. The outer radius comes from the width while the
 * bounds use both width and height, so a square size is expected. The outline runs from the outer
 * edge at 0 degrees, curves to the inner edge, follows the inner circle clockwise, curves back out
 * at the end angle, and returns along the outer circle.
 */
private fun drawDonutSlice(
    size: Size,
    sliceWidthPx: Float,
    sliceAngle: Float,
    animationProgress: Float
): Path {
    val outerRadius = size.width / 2f
    val innerRadius = outerRadius - sliceWidthPx
    // An inset of sliceWidthPx on each side gives the inner arc's rectangle a radius of
    // outerRadius - sliceWidthPx, matching innerRadius.
    val innerCenterBound = sliceWidthPx
    val outerEndBound = size.width - sliceWidthPx
    val innerEndBound = size.height - sliceWidthPx
    val center = Offset(outerRadius, size.height / 2f)
    val sliceProgressAngle = sliceAngle * animationProgress
    // The corner control points sit at angle offsets taken from the pixel width. Example:
    // sliceWidthPx 63 puts the end control angle 9 degrees past the end and the start control
    // angle at 7 degrees.
    val sliceM1Angle = sliceProgressAngle + (sliceWidthPx / 7)
    val sliceP1Angle = (0f + (sliceWidthPx / 9))
    val startAngleOuterCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = outerRadius,
        angle = 0f
    )
    val innerM1AngleCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = innerRadius,
        angle = sliceM1Angle
    )
    val outerP1AngleCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = outerRadius,
        angle = sliceP1Angle
    )
    val startAngleInnerCoordinate =
        polarToCartesianCoordinates(
            center = center,
            radius = innerRadius,
            angle = 0f
        )
    val innerP1AngleCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = innerRadius,
        angle = sliceP1Angle
    )
    val outerM1AngleCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = outerRadius,
        angle = sliceM1Angle
    )
    val endAngleOuterCoordinate = polarToCartesianCoordinates(
        center = center,
        radius = outerRadius,
        angle = sliceProgressAngle
    )
    val path = Path().apply {
        moveTo(
            startAngleOuterCoordinate.x,
            startAngleOuterCoordinate.y
        )
        cubicTo(
            x1 = outerP1AngleCoordinate.x,
            y1 = outerP1AngleCoordinate.y,
            x2 = innerP1AngleCoordinate.x,
            y2 = innerP1AngleCoordinate.y,
            x3 = startAngleInnerCoordinate.x,
            y3 = startAngleInnerCoordinate.y
        )
        // With forceMoveTo false the arc joins the current point; the previous curve ends at the
        // inner 0-degree point, which is exactly where this arc starts.
        arcTo(
            rect = Rect(
                innerCenterBound,
                innerCenterBound,
                outerEndBound,
                innerEndBound
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = sliceProgressAngle,
            forceMoveTo = false
        )
        cubicTo(
            x1 = innerM1AngleCoordinate.x,
            y1 = innerM1AngleCoordinate.y,
            x2 = outerM1AngleCoordinate.x,
            y2 = outerM1AngleCoordinate.y,
            x3 = endAngleOuterCoordinate.x,
            y3 = endAngleOuterCoordinate.y
        )
        // A negative sweep traces the outer circle back to 0 degrees, returning to the starting
        // point before the Fill draw.
        arcTo(
            rect = Rect(
                0f,
                0f,
                size.width,
                size.height
            ),
            startAngleDegrees = sliceProgressAngle,
            sweepAngleDegrees = -sliceProgressAngle,
            forceMoveTo = false
        )
    }

    return path
}

private fun getSlicesAngles(
    entriesList: List<DonutChartEntry>,
    sliceSpacing: Float,
    minAngle: Double,
) = entriesList.map { it.percentage.toDouble() * TOTAL_CHART_ANGLE / 100 }.let {
    if (it.isSingle()) {
        it
    } else {
        calculateSliceAngles(it, sliceSpacing, minAngle)
    }
}

// To get the min angle, we re-calculate the entries percentage if the total angle surpass the total chart angle
private fun calculateSliceAngles(
    sliceAngleList: List<Double>,
    sliceSpacing: Float,
    minAngle: Double
): List<Double> {
    // Each slice adds one gap, so n slices leave n gaps around the ring. Every angle is scaled by
    // the overshoot, then clamped up to minAngle. Example: three slices of 120 with spacing 2
    // total 366; the factor 1 - 6/360 gives 118 each, and 354 + 6 = 360 ends the recursion after
    // one pass.
    val totalAngle = sliceAngleList.fold(0.0) { acc, angle -> acc + angle + sliceSpacing }
    val overTotalAngle = totalAngle - TOTAL_CHART_ANGLE
    val solutionList: List<Double> = sliceAngleList
        .map { max(it * (1 - (overTotalAngle / TOTAL_CHART_ANGLE)), minAngle) }
    val adjustedTotalAngle = solutionList.fold(0.0) { acc, angle -> acc + angle + sliceSpacing }

    // Raising slices to minAngle pushes the total over 360 again, so the step repeats until the
    // total is within 0.01. Recursion also stops when there are more slices than 360 / (spacing +
    // minAngle), because the clamped minimums alone would then exceed the ring.
    return if (
        solutionList.size > TOTAL_CHART_ANGLE / (sliceSpacing + minAngle) ||
        abs(adjustedTotalAngle - TOTAL_CHART_ANGLE) <= 0.01
    ) {
        solutionList
    } else {
        calculateSliceAngles(
            sliceAngleList = solutionList,
            sliceSpacing = sliceSpacing,
            minAngle = minAngle
        )
    }
}

/**
 * first() throws on an empty list; the caller only reaches this when entries exist.
 */
private fun getStartEndSliceAngleList(
    sliceAngleList: List<Float>,
    sliceSpacing: Float
): List<Pair<Float, Float>> {
    val startEndAngleList = mutableListOf<Pair<Float, Float>>()
    // The first slice starts at 0; each later slice starts at the previous end plus the spacing.
    // Example: [118, 118, 118] with spacing 2 gives (0,118), (120,238), (240,358), leaving a
    // 2-degree gap before the first slice.
    startEndAngleList.add(Pair(0f, sliceAngleList.first()))

    val listSize = sliceAngleList.size
    for (i in 1 until listSize) {
        val previousEndAngle = startEndAngleList[i - 1].second
        val startAngle = previousEndAngle + sliceSpacing
        startEndAngleList.add(Pair(startAngle, startAngle + sliceAngleList[i]))
    }
    return startEndAngleList
}

private fun touchPointToAngle(
    width: Float,
    height: Float,
    touchX: Float,
    touchY: Float,
): Double {
    // Moves the origin to the canvas centre; screen y grows downward, so atan2 measures clockwise
    // from 3 o'clock.
    val x = touchX - (0.5f * width)
    val y = touchY - (0.5f * height)
    // Adding a quarter turn puts 0 at the top, and negative results are wrapped into 0 to 360.
    // Example: a tap straight above the centre gives -90 + 90 = 0 degrees; a tap straight left
    // gives 180 + 90 = 270 degrees.
    var angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble()) + (Math.PI / 2))
    if (angle < 0) {
        angle += 360.0f
    }

    return angle
}

private fun polarToCartesianCoordinates(
    center: Offset,
    radius: Float,
    angle: Float
): Offset {
    // Because y points down, a positive angle moves clockwise, the same direction as Compose arcs.
    val angleInRadians = Math.toRadians(angle.toDouble()).toFloat()
    val x = center.x + cos(angleInRadians) * radius
    val y = center.y + radius * sin(angleInRadians)
    return Offset(x, y)
}

@Preview
@Composable
fun PreviewDonutChart(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(modifier = modifier) {
            // Renders the sample DonutChartData.expected; the same modifier goes to both the
            // Surface and the chart.
            DonutChart(
                data = DonutChartData.expected,
                modifier = modifier
            )
        }
    }
}
