/*
 * Gathers the kit's theme values behind one object: colour, type and shape come from
 * MaterialTheme, while the dimension, icon, illustration and elevation sets come from composition
 * locals. Those getters work only inside composition and return what the nearest provider
 * supplies. A dark-mode override kept here takes precedence over the system setting.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TalreZoTheme {

    /**
     * Null means no override has been set, so isSystemInDarkTheme falls back to the system value;
     * nothing here clears it once it is set.
     */
    private var _isSystemInDarkTheme: Boolean? = null

    /**
     * Also pushes the choice to AppCompat's default night mode so views outside Compose follow it;
     * the field is a plain var, not Compose state, so reading it does not subscribe a composable
     * to later writes.
     */
    internal fun setSystemInDarkTheme(value: Boolean) {
        _isSystemInDarkTheme = value
        AppCompatDelegate.setDefaultNightMode(
            if (value) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    // An explicitly set value overrides the system setting
    @Composable
    fun isSystemInDarkTheme(): Boolean =
        _isSystemInDarkTheme ?: androidx.compose.foundation.isSystemInDarkTheme()

    val colorScheme: ColorScheme
        @Composable
        get() = MaterialTheme.colorScheme

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes

    val spacingDimensions: SpacingDimensions
        @Composable
        get() = LocalSpacingDimensions.current

    val cornerRadiusDimensions: CornerRadiusDimensions
        @Composable
        get() = LocalCornerRadiusDimensions.current

    val borderDimensions: BorderDimensions
        @Composable
        get() = LocalBorderDimensions.current

    val paddingDimensions: PaddingDimensions
        @Composable
        get() = LocalPaddingDimensions.current

    val icons: Icons
        @Composable
        get() = LocalIcons.current

    val illustrations: Illustrations
        @Composable
        get() = LocalIllustrations.current

    /**
     * Needs no composition, unlike most getters here, and builds a new ServicePinIcons on every
     * read.
     */
    val servicePinIcons: ServicePinIcons
        get() = ServicePinIcons()

    val iconSizes: IconSizes
        get() = IconSizes

    val elevations: Elevations
        @Composable
        get() = LocalElevations.current
}

/**
 * Sizes of icons and illustrations that screens draw outside the kit's own components.
 */
object IconSizes {
    val largeIconSize56: Dp = 56.dp
    val size160: Dp = 160.dp
}
