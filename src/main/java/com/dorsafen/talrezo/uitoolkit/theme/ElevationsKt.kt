/*
 * Supplies the default Elevations through a composition local, along with the helpers its getters
 * call, which reuse spacing levels 01 to 04 of TalreZoTheme as shadow depths.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * The default needs no arguments because the values are read lazily through the getters; as a
 * static local, a newly provided value recomposes the whole subtree.
 */
val LocalElevations = staticCompositionLocalOf {
    Elevations()
}

@Composable
internal fun shadowLevel1Elevation(): Dp {
    return TalreZoTheme.spacingDimensions.spacingLevel01
}

@Composable
internal fun shadowLevel2Elevation(): Dp {
    return TalreZoTheme.spacingDimensions.spacingLevel02
}

@Composable
internal fun shadowLevel3Elevation(): Dp {
    return TalreZoTheme.spacingDimensions.spacingLevel03
}

@Composable
internal fun shadowLevel4Elevation(): Dp {
    return TalreZoTheme.spacingDimensions.spacingLevel04
}
