/*
 * Hosts the timer's progress indicator at full size in a Box turned a quarter-turn
 * counterclockwise. It passes the theme's widths and progress color, plus the caller's progress
 * and pressed states, to TimerProgress. The outer layer width is passed as padding, and
 * useSpringAnimation is passed on as TimerProgress's disabled flag.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme

private const val NINETY_DEGREE = 90f

/**
 * The MutableState objects are passed on as they are, so TimerProgress reads the caller's live
 * state rather than copies of its values.
 */
@Composable
internal fun TimerProgressBox(
    currentProgress: MutableState<Double>,
    pressedState: MutableState<Boolean>,
    theme: CustomTimerTheme,
    useSpringAnimation: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .rotate(NINETY_DEGREE * -1),
        contentAlignment = Alignment.Center
    ) {
        TimerProgress(
            modifier = Modifier.fillMaxSize(),
            padding = theme.outerLayerWidth,
            progressBarWidth = theme.progressBarWidth,
            progressColor = theme.progressColor,
            currentProgress = currentProgress,
            pressedState = pressedState,
            disabled = useSpringAnimation,
        )
    }
}
