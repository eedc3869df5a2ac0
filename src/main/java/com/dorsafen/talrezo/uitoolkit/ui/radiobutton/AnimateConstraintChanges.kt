/*
 * Applies constraint sets received from a channel as animated transitions between two slots,
 * startConstraint and endConstraint, driven by progress. direction holds the next animation
 * target. With 1, progress rests at 0 and shows the start set, so a new set goes into the end slot
 * and progress animates to 1, after which direction flips to 0. The listener runs after each
 * finished transition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal suspend fun animateConstraintChanges(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    for (newConstraintSet in channel) {
        // Skip to the most recent pending constraint set, if any
        val latestConstraintSet = channel.tryReceive().getOrNull() ?: newConstraintSet
        val shownConstraintSet =
            if (direction.intValue == 1) {
                startConstraint.value
            } else {
                endConstraint.value
            }

        // A set equal to the one already shown causes no animation and no listener call.
        if (latestConstraintSet != shownConstraintSet) {
            if (direction.intValue == 1) {
                endConstraint.value = latestConstraintSet
            } else {
                startConstraint.value = latestConstraintSet
            }

            progress.animateTo(
                targetValue = direction.intValue.toFloat(),
                animationSpec = animateChangesSpec
            )

            direction.intValue = if (direction.intValue == 1) 0 else 1

            finishedAnimationListener?.invoke()
        }
    }
}
