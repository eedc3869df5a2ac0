/*
 * Defines tooltip presets as @Composable companion extensions, and each read builds a new
 * TooltipTheme from the current TalreZoTheme.
 */
@file:JvmName("TooltipThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100

/**
 * Leaves width as Dp.Unspecified. The color, elevation and radius match autoHeight and come from
 * the current TalreZoTheme.
 */
public val TooltipTheme.Companion.autoWith: TooltipTheme
    @Composable
    get() = TooltipTheme(
        width = Dp.Unspecified,
        containerColor = TalreZoTheme.colorScheme.secondaryLight100,
        elevation = TalreZoTheme.elevations.shadowLevel1,
        radius = TalreZoTheme.cornerRadiusDimensions.cornerRadiusM,
    )

/**
 * Fixes the width at 200 dp. The other three values repeat the theme reads in autoWith, so a
 * change to the shared styling has to be made in both getters.
 */
public val TooltipTheme.Companion.autoHeight: TooltipTheme
    @Composable
    get() = TooltipTheme(
        width = 200.dp,
        containerColor = TalreZoTheme.colorScheme.secondaryLight100,
        elevation = TalreZoTheme.elevations.shadowLevel1,
        radius = TalreZoTheme.cornerRadiusDimensions.cornerRadiusM,
    )
