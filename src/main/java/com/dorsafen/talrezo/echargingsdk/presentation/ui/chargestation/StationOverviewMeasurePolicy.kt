/*
 * Measures the constraint-layout children through Measurer2 against the inline constraint set,
 * then places them with StationOverviewPlacement. During measurement it reads two states. The
 * content tracker is written by content composition, and the remeasure flag is toggled by
 * StationOverviewRemeasure, so a write to either causes this pass to run again. The placeable map
 * is filled during measurement and read during placement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

/**
 * optimizationLevel is passed through unchanged to performMeasure on every pass.
 */
private class StationOverviewMeasurePolicy(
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
        // performMeasure fills this map, and the placement block reads it later, so the same
        // instance must reach both.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the state ties this measurement to content changes
        contentTracker.value
        // The result is the size of the whole layout in pixels, which becomes the width and height
        // given to layout.
        val measureSize = measurer.performMeasure(
            constraints,
            this.layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Reading the state lets a remeasure request trigger this pass
        remeasureRequesterState.value
        val size: IntSize = measureSize
        val layoutWidth = size.width
        val layoutHeight = size.height
        // The placement block runs later, in the placement phase, using the measurables and
        // placeables gathered in this measure call.
        return layout(layoutWidth, layoutHeight) {
            StationOverviewPlacement(
                measurer,
                measurables,
                placeableMap
            ).invoke(this)
        }
    }
}
