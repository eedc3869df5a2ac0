/*
 * Groups a shutter button's diameter, stroke width and outer and inner colors, with a default
 * taken from the theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.shutterbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary200

data class ShutterButtonTheme(
    val buttonDiameter: Dp,
    val strokeWidth: Dp,
    val outerColor: Color,
    val innerColor: Color
) {
    /**
     * Empty so the default extension below can hang off it.
     */
    companion object {}
}

val ShutterButtonTheme.Companion.default
    /**
     * Composable because it reads the theme; the outer and inner colors share one primary shade.
     */
    @Composable get() = ShutterButtonTheme(
        buttonDiameter = TalreZoTheme.spacingDimensions.spacingLevel13,
        strokeWidth = TalreZoTheme.spacingDimensions.spacingLevel02,
        outerColor = TalreZoTheme.colorScheme.getPrimary200(),
        innerColor = TalreZoTheme.colorScheme.getPrimary200()
    )
