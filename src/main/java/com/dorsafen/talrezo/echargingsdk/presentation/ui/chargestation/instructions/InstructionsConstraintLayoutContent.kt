/*
 * Draws the charging-station instructions inside a ConstraintLayout scope: an animation that spans
 * the parent, plus either a centered loader while loading or a countdown timer that fades in near
 * the animation's top. Each call marks contentTracker, tags the composition source as content if
 * it is still unknown, and rebuilds every constraint after a reset. Once composition is applied, a
 * SideEffect snapshots the container's constraints. The first snapshot seeds both start and end,
 * and later snapshots go out through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.timer.CountdownTimer
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.animations.ChargingStationAnimation
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.timer.CustomCountDownTimer
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.CountDownTimerConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.TimeFormat
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme
import kotlinx.coroutines.channels.Channel

private class InstructionsConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isLoading: Boolean,
    private val countdown: Long
) {

    @Composable
    operator fun invoke() {
        // Writing the tracker on every call makes each recomposition of this content a state write
        // that anything reading contentTracker will observe.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is never overwritten
        // here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            // Clearing the scope first means createRefs hands out fresh references and no
            // constraints carry over from the previous pass.
            reset()
            val (animationRef, timerRef, loaderRef) = createRefs()

            val spacingMedium = TalreZoTheme.spacingDimensions.spacingLevel07
            val verticalPaddingMedium = TalreZoTheme.spacingDimensions.spacingLevel08

            // Remembered across recompositions, showTimer starts false and is only set true by the
            // animation's trailing lambda below.
            var showTimer by remember { mutableStateOf(false) }

            ChargingStationAnimation(
                modifier = Modifier.constrainAs(animationRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, spacingMedium)
                    end.linkTo(parent.end, spacingMedium)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            ) {
                showTimer = true
            }

            // While loading, the timer is not composed at all. The loader box uses the same
            // constraints as the animation, so the loader sits centered over it.
            if (isLoading) {
                Box(modifier = Modifier.constrainAs(loaderRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, spacingMedium)
                    end.linkTo(parent.end, spacingMedium)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }, contentAlignment = Alignment.Center) {
                    Loader(loaderSize = LoaderSize.SIZE_56)
                }
            } else {
                // The timer is pinned below the animation's top edge by verticalPaddingMedium and
                // centered between the animation's start and end edges.
                AnimatedVisibility(
                    modifier = Modifier.constrainAs(timerRef) {
                        top.linkTo(animationRef.top, verticalPaddingMedium)
                        start.linkTo(animationRef.start)
                        end.linkTo(animationRef.end)
                    },
                    visible = showTimer,
                    enter = fadeIn(tween(500))
                ) {
                    CustomCountDownTimer(
                        maximumTime = CountDownTimerConfiguration(60L, TimeFormat.SECONDS, countdown),
                        theme = CustomTimerTheme.CountdownTimer
                    ) {
                    }
                }
            }
        }
        // SideEffect runs after this composition is applied, so the snapshot reflects the
        // constraints built in the block above.
        SideEffect {
            val currentState = RawConstraintSet(scope.containerObject.clone())
            // On the first pass, both start and end are null, so the snapshot seeds them. On every
            // later pass, the snapshot is sent instead. trySend does not suspend, and its result
            // is ignored, so a snapshot the channel cannot take is dropped.
            if (start.value != null && end.value != null) {
                channel.trySend(currentState)
            } else {
                start.value = currentState
                // end is given the same snapshot object as start.
                end.value = start.value
            }
        }
    }
}
