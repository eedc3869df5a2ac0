/*
 * Captures constraint snapshots from a ConstraintLayout scope. While either shared state is empty,
 * a call seeds both states; once both are set, each call pushes a new set into the channel for a
 * reader. The suppression opens library-internal members such as RawConstraintSet and
 * containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    // The first snapshot seeds both states; later snapshots are sent to the channel.
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are set to the same set, so a partial seed is overwritten.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so this works from non-suspending callers.
            channel.trySend(set)
        } else {
            start.value = set
            end.value = start.value
        }
    }
}
