/*
 * Requests a fresh measure of the parking layout by writing the state the measure policy reads and
 * marking the constraint set dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ParkingRemeasureRequest(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: ConstraintSetForInlineDsl) : Function0<Unit> {

  override fun invoke() {
    // Toggling guarantees the new value differs from the old one, true to false or false to true.
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.knownDirty = true
  }
}
