/*
 * Callback that forces a new measure pass: flipping the Boolean changes state that the measure
 * policy reads, and knownDirty marks the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class RemeasureTrigger(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        remeasureRequesterState.value =
            !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
