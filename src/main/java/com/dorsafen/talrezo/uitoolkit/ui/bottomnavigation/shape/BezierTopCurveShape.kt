/*
 * Builds a closed outline whose top edge runs at topDistance and bends through the given cubic
 * curves, then fills down to the bottom of the size. A straight line reaches the start of each
 * curve, and then the curve is drawn as a cubic. The cutoff and hump shapes compute the curves and
 * delegate their outline to this class.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class BezierTopCurveShape(
    private val topDistance: Dp,
    private val curvePoints: List<BezierCurve>
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        with(density) {
            val initialTopDistance = topDistance.toPx()
            val path = Path().apply {
                moveTo(0f, initialTopDistance)
                // The curves must be listed from left to right, because each one is joined to the
                // previous end point by a straight line.
                curvePoints.forEach { curve ->
                    lineTo(
                        x = curve.startPoint.x,
                        y = curve.startPoint.y
                    )
                    cubicTo(
                        x1 = curve.initialControlPoint.x,
                        y1 = curve.initialControlPoint.y,
                        x2 = curve.finalControlPoint.x,
                        y2 = curve.finalControlPoint.y,
                        x3 = curve.endPoint.x,
                        y3 = curve.endPoint.y
                    )
                }
                // After the last curve, the top edge continues flat to the right edge, then goes
                // down to the bottom corners.
                lineTo(size.width, initialTopDistance)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                lineTo(0f, 0f)
            }
            return Outline.Generic(path)
        }
    }
}
