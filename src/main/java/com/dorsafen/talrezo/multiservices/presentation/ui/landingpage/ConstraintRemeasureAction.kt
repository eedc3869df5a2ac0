@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a remeasure of the landing page's ConstraintLayout and marks its constraint set dirty.
 */
internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flipping gives a different value on every call, so readers of the state always see a
        // change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the set dirty so the next measure does not reuse it.
        constraintSet.knownDirty = true
    }
}
