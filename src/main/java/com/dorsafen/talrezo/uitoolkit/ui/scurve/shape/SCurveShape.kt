/*
 * Builds a Compose Shape whose outline is a full-width rectangle plus a curved tab that fills one
 * corner of a fixed-height band above or below it. createOutline first maps the mode for
 * right-to-left layouts. It then adds two subpaths to one Path: the rectangle, which leaves the
 * band empty at the top or bottom, and the tab, bounded by the side edge and an oval arc inside
 * that band. The tab's size is fixed in dp, and only its position depends on the shape's size.
 */
package com.dorsafen.talrezo.uitoolkit.ui.scurve.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

class SCurveShape(
	private val mode: SCurveShapeMode
) : Shape {

	/**
	 * These three values place the arc's bounding oval. The x offset is added to defaultWidth, or
	 * to size.width - defaultWidth for End modes, so the oval's horizontal middle sits about 0.19
	 * dp beyond defaultWidth from the side edge.
	 */
	private val circleCenterX = 0.19185410191987295.dp
	private val circleCenterY = 35.25345840054943.dp
	private val circleRadius = 50.83344416360923.dp

	/**
	 * Under right-to-left layout, Start and End are swapped so the tab stays on the logical start
	 * or end side; Top and Bottom are kept.
	 */
	private fun getTransformedMode(layoutDirection: LayoutDirection): SCurveShapeMode {
		return if (layoutDirection == LayoutDirection.Ltr) {
			mode
		} else {
			when (mode) {
				SCurveShapeMode.TopStart -> SCurveShapeMode.TopEnd
				SCurveShapeMode.TopEnd -> SCurveShapeMode.TopStart
				SCurveShapeMode.BottomStart -> SCurveShapeMode.BottomEnd
				SCurveShapeMode.BottomEnd -> SCurveShapeMode.BottomStart
			}
		}
	}

	/**
	 * Both helpers receive the already mapped mode so that the rectangle and the tab agree on
	 * which band is left open.
	 */
	override fun createOutline(
		size: Size,
		layoutDirection: LayoutDirection,
		density: Density,
	): Outline {
		val transformedMode = getTransformedMode(layoutDirection)
		val path = androidx.compose.ui.graphics.Path()
		drawRectangle(size, density, path, transformedMode)
		drawCurveOutline(size, density, path, transformedMode)

		return Outline.Generic(path)
	}

	/**
	 * Traces the rectangle as a closed loop over the full width. Example at density 1 with a
	 * 200x300 size: a Top mode spans y from 86.5439 to 300, leaving the band at the top, and a
	 * Bottom mode spans y from 0 to 213.4561.
	 */
	private fun drawRectangle(
		size: Size,
		density: Density,
		path: androidx.compose.ui.graphics.Path,
		mode: SCurveShapeMode,
	) {
		val shapeHeight = with(density) { (defaultHeight.toPx()) }
		val offsetY = if (listOf(
				SCurveShapeMode.TopEnd,
				SCurveShapeMode.TopStart
			).contains(mode)
		) shapeHeight else 0f
		val bottom = if (listOf(
				SCurveShapeMode.TopEnd,
				SCurveShapeMode.TopStart
			).contains(mode)
		) size.height else (size.height - shapeHeight)
		path.moveTo(0f, offsetY)
		path.lineTo(0f, bottom)
		path.lineTo(size.width, bottom)
		path.lineTo(size.width, offsetY)
		path.lineTo(0f, offsetY)
	}

	/**
	 * Every branch starts on the band's inner edge at the side, goes to the outer corner, and then
	 * calls arcTo with forceMoveTo false, so a straight line joins the corner to the arc's start.
	 * The arc ends on the rectangle's edge, and a final line returns to the starting point.
	 */
	private fun drawCurveOutline(
		size: Size,
		density: Density,
		path: androidx.compose.ui.graphics.Path,
		mode: SCurveShapeMode,
	) {
		val shapeWidth = with(density) { (defaultWidth.toPx()) }
		val shapeHeight = with(density) { (defaultHeight.toPx()) }
		val circleCenterXPx = with(density) { (circleCenterX.toPx()) }
		val circleCenterYPx = with(density) { (circleCenterY.toPx()) }
		val circleRadiusPx = with(density) { (circleRadius.toPx()) }

		when (mode) {
			SCurveShapeMode.TopStart -> {

				path.moveTo(
					0f,
					shapeHeight
				)
				path.lineTo(
					0f,
					0f
				)
				// At density 1 the oval spans x from about 19.36 to 121.03 and y from about -15.58
				// to 86.54. Starting at 160 degrees and sweeping -70 ends at 90 degrees, the
				// oval's bottom middle (about 70.19, 86.54), which lies on the rectangle's top
				// edge.
				path.arcTo(
					Rect(
						left = shapeWidth + circleCenterXPx - circleRadiusPx,
						top = circleCenterYPx - circleRadiusPx,
						right = shapeWidth + circleCenterXPx + circleRadiusPx,
						bottom = shapeHeight
					),
					startAngleDegrees = 160f,
					sweepAngleDegrees = -70f,
					forceMoveTo = false
				)
				path.lineTo(
					0f,
					shapeHeight
				)
			}

			// Same band as TopStart, but the oval is offset from size.width - defaultWidth. The
			// arc runs from 20 to 90 degrees and ends at x = size.width - 69.81 dp on the band's
			// lower edge.
			SCurveShapeMode.TopEnd -> {
				path.moveTo(
					size.width,
					shapeHeight
				)
				path.lineTo(
					size.width,
					0f
				)
				path.arcTo(
					Rect(
						left = size.width - shapeWidth + circleCenterXPx - circleRadiusPx,
						top = circleCenterYPx - circleRadiusPx,
						right = size.width - shapeWidth + circleCenterXPx + circleRadiusPx,
						bottom = shapeHeight
					),
					startAngleDegrees = 20f,
					sweepAngleDegrees = 70f,
					forceMoveTo = false
				)
				path.lineTo(
					size.width,
					shapeHeight
				)
			}

			// The oval's top is pinned to the band's upper edge, size.height - defaultHeight, and
			// its bottom is mirrored from the circle values. The arc runs from -160 to -90 degrees
			// and ends at the oval's top middle, on the rectangle's bottom edge.
			SCurveShapeMode.BottomStart -> {
				path.moveTo(
					0f,
					size.height - shapeHeight
				)
				path.lineTo(
					0f,
					size.height
				)
				path.arcTo(
					Rect(
						left = shapeWidth + circleCenterXPx - circleRadiusPx,
						top = size.height - shapeHeight,
						right = shapeWidth + circleCenterXPx + circleRadiusPx,
						bottom = size.height - circleCenterYPx + circleRadiusPx
					),
					startAngleDegrees = -160f,
					sweepAngleDegrees = 70f,
					forceMoveTo = false
				)
				path.lineTo(
					0f,
					size.height - shapeHeight
				)
			}

			// This is the vertical mirror of TopEnd: the arc runs from -20 to -90 degrees and ends
			// on the band's upper edge.
			SCurveShapeMode.BottomEnd -> {
				path.moveTo(
					size.width,
					size.height - shapeHeight
				)
				path.lineTo(
					size.width,
					size.height
				)
				path.arcTo(
					Rect(
						left = size.width - shapeWidth + circleCenterXPx - circleRadiusPx,
						top = size.height - shapeHeight,
						right = size.width - shapeWidth + circleCenterXPx + circleRadiusPx,
						bottom = size.height - circleCenterYPx + circleRadiusPx
					),
					startAngleDegrees = -20f,
					sweepAngleDegrees = -70f,
					forceMoveTo = false
				)
				path.lineTo(
					size.width,
					size.height - shapeHeight
				)
			}
		}
	}

	/**
	 * The band height and the tab's horizontal offset are read by both drawing helpers, so
	 * changing them moves the rectangle and the arc together.
	 */
	companion object {
		val defaultWidth: Dp = 70.dp
		val defaultHeight: Dp = 86.5439f.dp
	}
}

/**
 * Each preview fills a box with a translucent blue Surface in one mode, so the tab and the open
 * band show against the background.
 */
@Preview(showBackground = true, name = "Shape: BottomStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300BottomStartPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.BottomStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: BottomEnd displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300BottomEndPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.BottomEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300TopStartPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopEnd displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300TopEndPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x87Preview() {
    Box(
        modifier = Modifier.size(200.dp, 86.5439.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

/**
 * With a 70 dp width, equal to defaultWidth, the TopEnd oval's center falls about 0.19 dp from the
 * start edge.
 */
@Preview(showBackground = true, name = "Shape: TopEnd displayed on a 70x87 size")
@Composable
private fun SCurveLayout70x87Preview() {
    Box(
        modifier = Modifier.size(70.dp, 87.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}
