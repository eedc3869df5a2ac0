/*
 * Defines two BannerTheme presets as composable extension properties on the companion. Each pairs
 * white content with a two-colour diagonal gradient background taken from the current TalreZoTheme
 * colour scheme. The presets differ only in which scheme colours they use.
 */
@file:JvmName("BannerThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.banners.theme

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingLightColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceInfoColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor

/**
 * The gradient runs from the bottom-left corner (x 0, y infinite) to the top-right corner. The
 * linear gradient brush replaces infinite offsets with the drawn area's width or height, so the
 * diagonal fits a banner of any size.
 */
val BannerTheme.Companion.vvAcceleratorParking: BannerTheme
    /**
     * Composable because the colours are read from the current TalreZoTheme colour scheme.
     */
    @Composable
    get() = BannerTheme(
        contentColor = Color.White,
        customBackground = Modifier.background(
            Brush.linearGradient(
                colors = listOf(
                    TalreZoTheme.colorScheme.serviceParksColor,
                    TalreZoTheme.colorScheme.serviceInfoColor
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            )
        )
    )

/**
 * Uses the same bottom-left to top-right gradient as the parking preset, going from the dark to
 * the light e-charging colour. The getter has no remember, so each read builds a new BannerTheme
 * and a new modifier.
 */
val BannerTheme.Companion.vvAcceleratorECharging: BannerTheme
    @Composable
    get() = BannerTheme(
        contentColor = Color.White,
        customBackground = Modifier.background(
            Brush.linearGradient(
                colors = listOf(
                    TalreZoTheme.colorScheme.serviceEchargingDarkColor,
                    TalreZoTheme.colorScheme.serviceEchargingLightColor,
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            )
        )
    )
