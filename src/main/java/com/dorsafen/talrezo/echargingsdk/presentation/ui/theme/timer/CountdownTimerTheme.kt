/*
 * Builds the countdown timer style by copying the toolkit's default CustomTimerTheme and
 * overriding its first seven constructor parameters by position.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.timer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.defaultStyle

/**
 * Passed as the first copy argument below, and public at top level, so other code can reuse the
 * same 132.dp.
 */
val TIMER_SIZE = 132.dp

/**
 * The colors come from the current TalreZoTheme, so this getter only works in composition. Any
 * fields after the seven passed keep defaultStyle's values.
 */
val CustomTimerTheme.Companion.CountdownTimer: CustomTimerTheme
    @Composable get() = CustomTimerTheme.defaultStyle.copy(
        TIMER_SIZE,
        Color.White,
        0.dp,
        TalreZoTheme.colorScheme.secondaryDark400,
        12.6.dp,
        TalreZoTheme.colorScheme.primary400,
        TalreZoTheme.colorScheme.secondaryDark300
    )
