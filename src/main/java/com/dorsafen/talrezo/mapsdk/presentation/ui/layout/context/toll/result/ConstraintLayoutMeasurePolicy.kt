/*
 * Measures the children through Measurer2 against an inline-DSL constraint set and returns a
 * layout whose placement step reuses the same measurer. Placeables produced while measuring are
 * kept in a map for each pass, and the placement block reads that map later, so measuring must
 * come before placing.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * optimizationLevel is only passed on to performMeasure.
 */
internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is created for each pass; performMeasure fills it, and
        // ConstraintLayoutPlacement reads it when placing.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read the content tracker so that content changes trigger a new measurement
        contentTracker.value
        val measureResult =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )
        // This read makes the measurement depend on the state, so a write to it requests a
        // remeasure.
        remeasureRequesterState.value // Just mark that it was read.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock =
                ConstraintLayoutPlacement(
                    measurer,
                    measurables,
                    placeableMap
                )
        )
    }
}
