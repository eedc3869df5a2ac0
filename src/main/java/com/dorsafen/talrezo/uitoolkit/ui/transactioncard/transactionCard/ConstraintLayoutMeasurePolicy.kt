/*
 * Measures the constraint layout's children through Measurer2 with the inline constraint set and
 * optimization level, then lays out at the size it reports, giving the placement step the same
 * measurables and placeable map.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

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
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Handed to performMeasure and then to ConstraintLayoutPlacement, so both phases share one
        // map.
        val measurePassNotifier = LinkedHashMap<Measurable, Placeable>()
        // Read only to subscribe this measure pass to the state written during composition; a
        // later write triggers remeasurement.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measurePassNotifier,
            optimizationLevel
        )
        // Likewise read only to subscribe, letting a write to this state request another measure
        // pass.
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintLayoutPlacement(measurer, measurables, measurePassNotifier)
        )
    }
}
