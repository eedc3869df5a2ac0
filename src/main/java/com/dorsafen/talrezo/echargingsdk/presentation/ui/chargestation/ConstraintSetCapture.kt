@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * The first call seeds both states; every later call, once both are set, goes to the channel
 * instead.
 */
internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Copy the constraints held by the scope's container object
        val result = scope.containerObject.clone()

        if (startState.value != null && endState.value != null) {
            // Send the new constraint set to the animation channel without suspending.
            channel.trySend(RawConstraintSet(result))
        } else {
            // Until both states are set, update start state and end state together.
            startState.value = RawConstraintSet(result)
            // Start and end share one instance, so the first capture has nothing to animate
            // between.
            endState.value = startState.value
        }
    }
}
