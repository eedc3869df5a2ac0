/*
 * Measures and places the station selection layout through a shared Measurer2. Reads of two states
 * tie the measurement to outside invalidation: contentTracker, which the content writes on each
 * composition, and remeasureRequesterState, which StationSelectScreenContentConstraintRemeasure
 * flips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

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
 * Measure policy of the station selection ConstraintLayout.
 */
internal class StationSelectScreenContentConstraintMeasurePolicy(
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
    // A fresh map for each pass; performMeasure fills it with each measurable's placeable.
    val placeablesMap = LinkedHashMap<Measurable, Placeable>()
    // The value is discarded; the read alone subscribes this measurement to the content's writes.
    contentTracker.value
    val size = measurer.performMeasure(
      constraints,
      layoutDirection,
      constraintSet,
      measurables,
      placeablesMap,
      optimizationLevel,
    )
    remeasureRequesterState.value // If read and state is updated, would lead to re-measure
    // Placement is handed the same measurer, measurables and map, so children are positioned from
    // this pass's results.
    return layout(size.width, size.height, placementBlock = StationSelectScreenConstraintMeasure(measurer, measurables, placeablesMap))
  }
}
