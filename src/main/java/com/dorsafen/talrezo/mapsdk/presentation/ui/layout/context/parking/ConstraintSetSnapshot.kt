/*
 * Captures the ConstraintLayout's current constraints as a RawConstraintSet that wraps a clone of
 * the scope's container object. Captures are handed on through start, end and the channel. The
 * suppression lets the code reach library members that are not normally visible from this module.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())

        // First snapshot seeds both states; later ones are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            // Both states hold the same instance, so start and end match until a later snapshot
            // comes through the channel.
            end.value = start.value
            return
        }

        // trySend never suspends, so if the channel cannot take the element right now, this
        // snapshot is dropped.
        channel.trySend(element = rawConstraintSet)
    }
}
