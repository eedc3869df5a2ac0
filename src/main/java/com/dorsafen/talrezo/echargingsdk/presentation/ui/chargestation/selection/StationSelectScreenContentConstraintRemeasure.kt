@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a re-measure of the station selection ConstraintLayout.
 */
internal class StationSelectScreenContentConstraintRemeasure(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
  /**
   * Flipping the flag that the measure policy reads invalidates its measurement.
   */
  override fun invoke() {
    // swap state to trigger a remeasure
    remeasureRequesterState.value = !remeasureRequesterState.value
    // Marks the constraint set as changed so the next measure pass does not treat it as unchanged.
    constraintSet.knownDirty = true
  }
}
