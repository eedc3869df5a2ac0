/*
 * Supplies preset color sets for center-aligned Material3 top app bars. Each preset sets the
 * container color and one shared color for the navigation icon, title and action icons, then
 * passes them to TopAppBarDefaults.centerAlignedTopAppBarColors. Any slot a preset leaves out,
 * such as the scrolled container color, keeps the Material3 default.
 */
package com.dorsafen.talrezo.uitoolkit.ui.topnavigation

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500

/**
 * Each getter builds a new TopAppBarColors from the current TalreZoTheme, so it can only be read
 * inside composition.
 */
object TopNavigationBarColors {

    /**
     * Material3 center-aligned defaults, with no TalreZoTheme overrides.
     */
    val unspecified
        @Composable get() = TopAppBarDefaults.centerAlignedTopAppBarColors()

    /**
     * Transparent container lets whatever is drawn behind the bar show through. All three content
     * slots share secondaryDark500, so the icons and title always match.
     * DefaultTopNavigationBarStyles.colors returns this preset.
     */
    val secondaryDark500Colors: TopAppBarColors
        @Composable
        get() =
            TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                titleContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                actionIconContentColor = TalreZoTheme.colorScheme.secondaryDark500
            )

    /**
     * Content colors are fixed to Color.White, so they do not follow the TalreZoTheme color
     * scheme.
     */
    val whiteColors: TopAppBarColors
        @Composable get() =
            TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = Color.White,
                titleContentColor = Color.White,
                actionIconContentColor = Color.White
            )

    /**
     * Only preset with an opaque container: the primary fill is paired with onPrimary content.
     */
    val onPrimaryColors: TopAppBarColors
        @Composable get() =
            TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = TalreZoTheme.colorScheme.primary,
                navigationIconContentColor = TalreZoTheme.colorScheme.onPrimary,
                titleContentColor = TalreZoTheme.colorScheme.onPrimary,
                actionIconContentColor = TalreZoTheme.colorScheme.onPrimary
            )
}
