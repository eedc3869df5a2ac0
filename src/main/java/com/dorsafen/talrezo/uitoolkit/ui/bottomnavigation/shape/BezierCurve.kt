/*
 * Holds one cubic Bézier segment as a start point, an end point and two control points, all in
 * pixels.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape

import android.graphics.PointF

data class BezierCurve(
    val startPoint: PointF,
    val endPoint: PointF,
    val initialControlPoint: PointF,
    val finalControlPoint: PointF,
)
