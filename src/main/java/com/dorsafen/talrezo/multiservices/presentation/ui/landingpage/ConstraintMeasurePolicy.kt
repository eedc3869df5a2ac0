/*
 * Measures and places the ConstraintLayout's children through a Measurer2, using the given
 * constraint set and optimization level. The measure pass reads both MutableState fields. A write
 * to contentTracker, or a toggle of remeasureRequesterState, therefore schedules a new measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measure policy of the landing page's ConstraintLayout.
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map with each child's Placeable and performLayout reads it
        // back, so both calls must get this same map.
        val holder = mutableMapOf<Measurable, Placeable>()
        // Read so that changes of these states trigger a remeasure
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            holder,
            optimizationLevel
        )
        remeasureRequesterState.value
        // The layout takes the width and height that the measurer solved within the incoming
        // constraints.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, holder) }
        }
    }
}
