/*
 * A no-argument callback that, when called, offers its fixed constraint set to the shared channel.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // Does not suspend, and a failed send is ignored.
        channel.trySend(constraintSet)
    }
}
