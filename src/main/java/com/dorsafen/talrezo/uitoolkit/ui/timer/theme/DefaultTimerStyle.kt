/*
 * Holds fixed sizes and colors for a timer. Three colors come from the TalreZoTheme color scheme,
 * so every getter is @Composable and is read again inside composition each time it is used.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

object DefaultTimerStyle {
    val size: Dp
        @Composable
        get() = 230.dp

    /**
     * Plain white, not a theme color, so it stays the same under any scheme.
     */
    val outerLayerColor: Color
        @Composable
        get() = Color.White

    val outerLayerWidth: Dp
        @Composable
        get() = 10.dp

    val progressBarColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark400

    /**
     * At 12.6 dp the progress bar is 2.6 dp wider than the 10 dp outer layer.
     */
    val progressBarWidth: Dp
        @Composable
        get() = 12.6.dp

    val progressColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.primary400

    val contentBackground: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark300
}
