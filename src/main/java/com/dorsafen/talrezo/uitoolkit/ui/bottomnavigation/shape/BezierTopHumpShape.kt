/*
 * Computes a bottom bar outline with an upward bump over one item slot, reusing
 * BezierTopCurveShape with two mirrored cubic curves. Slot placement and right-to-left mirroring
 * follow the same arithmetic as the cutoff shape. When there are no items or humpIndex is -1, the
 * outline is the full rectangle.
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

class BezierTopHumpShape(
    private val numberOfItems: Int,
    private val humpIndex: Int,
    private val humpRadius: Dp = 25.dp,
    private val topDistance: Dp = 23.dp,
    private val contentPadding: PaddingValues
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        if (numberOfItems != 0 && humpIndex != -1) {
            val startPadding = with(density) { contentPadding.calculateStartPadding(layoutDirection).toPx() }
            val endPadding = with(density) { contentPadding.calculateEndPadding(layoutDirection).toPx() }
            val actualWidth = size.width - startPadding - endPadding

            // This is the center of the hump slot measured from the start edge. For example, width
            // 360px, 24px padding on each side, 4 items and index 1 give 24 + 78 * 1.5 = 141.
            val startCenterX = startPadding + (actualWidth / numberOfItems) * (humpIndex + 0.5f)
            val centerX = if (layoutDirection == LayoutDirection.Rtl) size.width - startCenterX else startCenterX
            val initialTopDistance = with(density) { topDistance.toPx() }
            val initialHumpRadius = with(density) { humpRadius.toPx() }

            // The bar top sits at topDistance and the hump peaks at y 0, so the bump is exactly
            // topDistance tall. It spans three radii on each side, which is 75 px at density 1
            // with the default 25dp.
            val leftTopPoint = PointF(centerX - initialHumpRadius * 3f, initialTopDistance)
            val bottomCenterPoint = PointF(centerX, 0f)
            val rightTopPoint = PointF(centerX + initialHumpRadius * 3f, initialTopDistance)

            // Control points offset by 2.25 and 1.3333334 radii keep the tangents horizontal both
            // at the bar edge and at the peak, giving a smooth rise and fall.
            val curvePoints = listOf(
                BezierCurve(
                    startPoint = leftTopPoint,
                    endPoint = bottomCenterPoint,
                    initialControlPoint = PointF(
                        leftTopPoint.x + initialHumpRadius * 2.25f,
                        leftTopPoint.y
                    ),
                    finalControlPoint = PointF(
                        bottomCenterPoint.x - initialHumpRadius * 1.3333334f,
                        bottomCenterPoint.y
                    )
                ),
                BezierCurve(
                    startPoint = bottomCenterPoint,
                    endPoint = rightTopPoint,
                    initialControlPoint = PointF(
                        bottomCenterPoint.x + initialHumpRadius * 1.3333334f,
                        bottomCenterPoint.y
                    ),
                    finalControlPoint = PointF(
                        rightTopPoint.x - initialHumpRadius * 2.25f,
                        rightTopPoint.y
                    )
                )
            )
            return BezierTopCurveShape(topDistance, curvePoints).createOutline(size, layoutDirection, density)
        }
        return Outline.Rectangle(size.toRect())
    }
}
