/*
 * Each call snapshots the layout scope's container object as a RawConstraintSet and routes it:
 * into both states until both are filled, and into the channel after that.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Suppress("FunctionNaming")
internal class ConstraintSetCaptureLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first captured set fills both states; later ones are sent to the channel.
    override fun invoke() {
        val currentSet = RawConstraintSet(scope.containerObject.clone())
        // Both states must be non-null to reach the channel, so if either has been cleared the
        // next snapshot refills both.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so invoke stays a plain non-suspending function.
            channel.trySend(currentSet)
        } else {
            start.value = currentSet
            // End receives the same set object as start, not a separate snapshot.
            end.value = start.value
        }
    }
}
