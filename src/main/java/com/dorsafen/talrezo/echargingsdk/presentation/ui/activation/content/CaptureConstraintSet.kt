/*
 * Snapshots the current constraints of a ConstraintLayout scope into a RawConstraintSet each time
 * it is invoked. Depending on the two states, it either stores the snapshot in them or hands it on
 * through a channel. The file-level suppression lets it use library declarations that are not
 * visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    // The first snapshot seeds both states; later ones are sent through the channel.
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // Either state being null is enough to reseed, so clearing only one of them makes the next
        // snapshot reset both instead of being sent.
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            // Both states end up pointing at the same snapshot instance.
            end.value = start.value
        } else {
            // trySend never suspends, and its result is ignored, so a snapshot the channel cannot
            // accept is silently dropped.
            channel.trySend(rawConstraintSet)
        }
    }
}
