/*
 * Snapshots the scope's current constraints by cloning its container object. The first snapshot,
 * or any taken while start or end is null, becomes both start and end; later ones go to the
 * channel via trySend, which never suspends and drops the snapshot if the channel refuses it.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSync(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val cloned = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = cloned
            end.value = start.value
        } else {
            channel.trySend(cloned)
        }
    }
}
