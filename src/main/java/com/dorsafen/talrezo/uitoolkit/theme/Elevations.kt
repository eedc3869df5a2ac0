/*
 * Groups four shadow elevation levels whose getters are composable because each one delegates to a
 * helper that reads the current theme's spacing values, so they resolve only inside composition.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class Elevations {
    val shadowLevel1: Dp
        @Composable
        get() = shadowLevel1Elevation()

    val shadowLevel2: Dp
        @Composable
        get() = shadowLevel2Elevation()

    val shadowLevel3: Dp
        @Composable
        get() = shadowLevel3Elevation()

    val shadowLevel4: Dp
        @Composable
        get() = shadowLevel4Elevation()
}
