/*
 * Computes a bottom bar outline with a downward notch centered over one item slot. It builds two
 * mirrored cubic curves and hands them to BezierTopCurveShape. When there are no items or no
 * selected index, it falls back to a plain rectangle. Padding, radius and top distance are
 * converted from Dp to pixels with the given density before use.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape

import android.graphics.PointF
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class BezierTopCutOffShape(
    private val numberOfItems: Int,
    private val cutOffIndex: Int,
    private val cutOffRadius: Dp = 25.dp,
    private val topDistance: Dp = 20.dp,
    private val contentPadding: PaddingValues
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The factory passes -1 when no item is main, and that value selects the rectangle
        // fallback; otherwise cutOffIndex is used as a slot position from 0 upward.
        if (numberOfItems != 0 && cutOffIndex != -1) {
            val startPadding = with(density) { contentPadding.calculateStartPadding(layoutDirection).toPx() }
            val endPadding = with(density) { contentPadding.calculateEndPadding(layoutDirection).toPx() }
            val actualWidth = size.width - startPadding - endPadding

            // Slots share the width left after padding equally. For example, width 400px, no
            // padding, 5 items and index 2 give 80 * 2.5 = 200.
            // In a right-to-left layout the slots count from the right edge instead.
            val slotCenterX = startPadding + (actualWidth / numberOfItems) * (cutOffIndex + 0.5f)
            val centerX = if (layoutDirection == LayoutDirection.Rtl) size.width - slotCenterX else slotCenterX
            val initialTopDistance = with(density) { topDistance.toPx() }
            val initialCutOffRadius = with(density) { cutOffRadius.toPx() }

            // The notch spans 2.6666667 radii on each side of centerX at the bar's top edge and
            // bottoms out 2.2 radii down. With the default 25dp at density 1, it runs from
            // centerX-66.7 to centerX+66.7 px and reaches y 55, which is 35 px below the 20 px top
            // edge.
            val leftTopPoint = PointF(centerX - initialCutOffRadius * 2.6666667f, initialTopDistance)
            val bottomCenterPoint = PointF(centerX, initialCutOffRadius * 2.2f)
            val rightTopPoint = PointF(centerX + initialCutOffRadius * 2.6666667f, initialTopDistance)

            // The first curve descends from the left top point to the notch bottom and the second
            // mirrors it back up. Each control point shares its end point's y, so the curve leaves
            // the flat edge and meets the bottom with horizontal tangents.
            val curvePoints = listOf(
                BezierCurve(
                    startPoint = leftTopPoint,
                    endPoint = bottomCenterPoint,
                    initialControlPoint = PointF(
                        leftTopPoint.x + initialCutOffRadius * 2.25f,
                        leftTopPoint.y
                    ),
                    finalControlPoint = PointF(
                        bottomCenterPoint.x - initialCutOffRadius * 1.5f,
                        bottomCenterPoint.y
                    )
                ),
                BezierCurve(
                    startPoint = bottomCenterPoint,
                    endPoint = rightTopPoint,
                    initialControlPoint = PointF(
                        bottomCenterPoint.x + initialCutOffRadius * 1.5f,
                        bottomCenterPoint.y
                    ),
                    finalControlPoint = PointF(
                        rightTopPoint.x - initialCutOffRadius * 2.25f,
                        rightTopPoint.y
                    )
                )
            )
            // Only topDistance and the curves are passed on; the path itself is assembled by
            // BezierTopCurveShape.
            return BezierTopCurveShape(topDistance, curvePoints).createOutline(size, layoutDirection, density)
        }
        return Outline.Rectangle(size.toRect())
    }
}
