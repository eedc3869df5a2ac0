/*
 * Measures the row's children with the constraint-layout measurer against the shared constraint
 * set, then places them. Reading contentTracker and remeasureRequesterState inside measure
 * subscribes this pass to both, so writes from the content and from RemeasureTrigger rerun it.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class CustomCheckboxMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map for each pass: performMeasure fills it, and performLayout reads the same
        // entries back to place them.
        val placeables = mutableMapOf<Measurable, Placeable>()
        contentTracker.value // Observe the content tracker to trigger a remeasure when the content changes.
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel,
            )
        // Observe the remeasure request state to trigger a remeasure when needed.
        remeasureRequesterState.value // Observe the remeasure request state.

        // The layout takes exactly the size the measurer computed from the incoming constraints.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
