/*
 * Forces a new layout pass by flipping a boolean state that the measure policy reads and by
 * marking the constraint set as known dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class StationOverviewRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        val state = remeasureRequesterState
        // Toggling changes the value on every call, whether from false to true or from true to
        // false, so each call invalidates readers.
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
