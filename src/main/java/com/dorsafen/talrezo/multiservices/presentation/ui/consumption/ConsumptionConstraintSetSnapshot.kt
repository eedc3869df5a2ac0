@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Seeds both constraint set states on the first pass; afterwards each new set is sent to the channel.
 */
internal class ConsumptionConstraintSetSnapshot(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The set is built from a clone of the container rather than the container itself, because
        // scope.reset() clears that container on every content pass.
        val next = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both are seeded with the same set so start and end agree.
        // Every later set goes to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            // trySend does not suspend, and its result is ignored, so a set that cannot be sent is
            // dropped.
            channel.trySend(next)
        }
    }
}
