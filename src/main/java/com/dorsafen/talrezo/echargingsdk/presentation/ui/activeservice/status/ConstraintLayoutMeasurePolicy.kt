/*
 * Measures and places ConstraintLayout children by delegating both phases to Measurer2 with a
 * fixed constraint set and optimization level. It reads contentTracker and remeasureRequesterState
 * without using their values, so writes to either state invalidate this measurement. The first is
 * written by ActiveServiceStatusConstraintContent and the second is toggled by
 * ConstraintLayoutRemeasureAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status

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
		// performMeasure fills this map and the placement block reads it, so the same instance
		// carries placeables from measuring to layout. Being a linked map, it keeps insertion
		// order.
		val placeableMap = linkedMapOf<Measurable, Placeable>()
		// Reading the state subscribes this measurement to content changes.
		contentTracker.value
		val size = measurer.performMeasure(
			constraints,
			layoutDirection,
			constraintSet,
			measurables,
			placeableMap,
			optimizationLevel,
		)
		// Reading the state lets a remeasure be requested from outside.
		remeasureRequesterState.value
		// The reported size is whatever the measurer computed within the incoming constraints.
		return layout(
			width = size.width,
			height = size.height,
			placementBlock = {
				with(measurer) { performLayout(measurables, placeableMap) }
			},
		)
	}
}
