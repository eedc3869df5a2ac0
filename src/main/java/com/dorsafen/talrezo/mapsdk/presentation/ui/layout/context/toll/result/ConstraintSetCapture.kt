/*
 * Captures the current layout of a ConstraintLayoutScope as a RawConstraintSet on each invoke
 * call. The first capture fills both start and end, and while both hold a value, later captures
 * are offered to the channel with trySend.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) {

    operator fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // A capture goes to the channel only when both states already hold a set; otherwise it
        // seeds both states.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            start.value = set
            // end takes the very set just stored in start, so both begin from one identical
            // snapshot.
            end.value = start.value
        }
    }
}
