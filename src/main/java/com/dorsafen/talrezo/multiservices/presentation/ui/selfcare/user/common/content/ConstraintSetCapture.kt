/*
 * After a composition pass, takes a snapshot of the layout scope's container as a
 * RawConstraintSet. The first snapshot fills both start and end; later ones go to the channel for
 * a consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val ref =
            RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, no set exists yet, so start and end both get the same
        // snapshot.
        if (start.value == null || end.value == null) {
            start.value = ref
            end.value = start.value
        } else {
            channel.trySend(ref)
        }
    }
}
