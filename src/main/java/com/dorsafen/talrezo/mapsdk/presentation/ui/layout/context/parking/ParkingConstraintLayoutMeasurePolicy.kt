/*
 * Measures the parking layout by delegating to the constraint layout measurer, then returns a
 * layout of the measured size whose placement is handled by ParkingConstraintLayoutPlacement. It
 * reads both the content tracker and the remeasure flag, so a change to either state reruns
 * measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ParkingConstraintLayoutMeasurePolicy(private val contentTracker: MutableState<Unit>, private val measurer: Measurer2, private val constraintSet: ConstraintSetForInlineDsl, private val optimizationLevel: Int, private val remeasureRequesterState: MutableState<Boolean>) : MeasurePolicy {

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // A new map each pass: performMeasure fills it with placeables, and the placement block
    // created below reads this same instance, so both must share it.
    val placeableMap: MutableMap<Measurable, Placeable> = mutableMapOf()
    // Reading the state makes measurement rerun whenever the content changes
    contentTracker.value
    val result = measurer.performMeasure(constraints = constraints, layoutDirection = layoutDirection, constraintSet = constraintSet, measurables = measurables, placeableMap = placeableMap, optimizationLevel = optimizationLevel)
    // Reading the state makes measurement rerun whenever a remeasure is requested
    remeasureRequesterState.value
    return layout(width = result.width, height = result.height, placementBlock = ParkingConstraintLayoutPlacement(measurer = measurer, measurables = measurables, placeableMap = placeableMap))
  }
}
