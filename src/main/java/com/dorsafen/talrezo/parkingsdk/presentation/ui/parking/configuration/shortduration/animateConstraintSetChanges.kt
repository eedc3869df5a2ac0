/*
 * Drains constraint sets from the channel and animates a two-state MotionLayout between them. The
 * shared direction, 1 or 0, names the end that progress heads to next. Each new set replaces the
 * constraint at that end, progress animates there, and then direction flips. Returns only once the
 * channel is closed.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal suspend fun animateConstraintSetChanges(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    for (set in channel) {
        // Prefer an already queued newer set over the one just received
        val consumed: ConstraintSet = channel.tryReceive().getOrNull() ?: set
        val target =
            if (direction.intValue == 1) startConstraint.value else endConstraint.value
        // The target is the set on screen now. With direction 1 and progress at 0 that is the
        // start set, so a set equal to it is skipped, with no animation and no listener call.
        if (consumed != target) {
            if (direction.intValue == 1) {
                endConstraint.value = consumed
            } else {
                startConstraint.value = consumed
            }
            // Suspends until the animation ends, so queued sets wait their turn.
            progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
            direction.intValue = if (direction.intValue == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
