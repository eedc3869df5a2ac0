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

/**
 * Measures the children through the ConstraintLayout measurer and returns a layout whose placement
 * uses the results of that same pass.
 */
class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and then read during placement. A new map per pass keeps
        // placeables from an older measure out of it.
        val placeableMap: MutableMap<Measurable, Placeable> = mutableMapOf()

        // Read only to subscribe, so recomposing the content causes a remeasure.
        contentTracker.value

        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // Read only to subscribe. Toggling this state from the remeasure action forces measure to
        // run again.
        remeasureRequesterState.value
        return layout(measureResult.width, measureResult.height) {
            ConstraintLayoutPlacement(measurer, measurables, placeableMap).invoke(this)
        }
    }
}
