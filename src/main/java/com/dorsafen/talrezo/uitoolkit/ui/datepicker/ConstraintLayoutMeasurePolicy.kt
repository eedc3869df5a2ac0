/*
 * Measures and places the constraint layout's children by delegating to Measurer2. Inside measure
 * it reads contentTracker and remeasureRequesterState, so writes to either, such as those made by
 * ConstraintLayoutContent, invalidate the measurement. performMeasure fills placeableMap, and
 * placement later reads that same map, so measuring has to run first.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map is used on every pass, so placeables from an earlier measurement are never
        // reused.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // observe content changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // observe a remeasurement request
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            with(measurer) {
                // Places the children from the placeables that performMeasure stored in
                // placeableMap during this pass.
                performLayout(measurables, placeableMap)
            }
        }
    }
}
