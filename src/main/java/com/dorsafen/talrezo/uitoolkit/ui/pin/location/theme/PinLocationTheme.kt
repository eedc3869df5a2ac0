package com.dorsafen.talrezo.uitoolkit.ui.pin.location.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary500

/**
 * The user's location pin: a translucent radar disc around a bordered puck.
 */
data class PinLocationTheme(
    val radarSize: Dp,
    val radarColor: Color,
    val radarOpacity: Float,
    val puckSize: Dp,
    val puckColor: Color,
    val puckBorderSize: Dp,
    val puckBorderColor: Color,
) {
    /**
     * Empty companion so the presets are declared as extensions on it.
     */
    companion object
}

val PinLocationTheme.Companion.default: PinLocationTheme
    @Composable get() = PinLocationTheme(
        radarSize = 48.dp,
        radarColor = TalreZoTheme.colorScheme.primary500,
        radarOpacity = 0.2f,
        puckSize = 16.dp,
        puckColor = TalreZoTheme.colorScheme.primary500,
        puckBorderSize = 3.dp,
        puckBorderColor = Color.White,
    )

/**
 * The default pin at two thirds of its size.
 */
val PinLocationTheme.Companion.defaultSmall: PinLocationTheme
    @Composable get() = default.copy(radarSize = 32.dp, puckSize = 12.dp, puckBorderSize = 2.dp)
