/*
 * Callback that offers one fixed constraint set to a channel without suspending; a send that
 * trySend rejects is dropped.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ChannelSendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : Function0<Unit> {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
