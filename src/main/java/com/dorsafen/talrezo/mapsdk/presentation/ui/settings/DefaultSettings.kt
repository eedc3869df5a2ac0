/*
 * Builds the default Mapbox settings for the compass, logo, attribution and scale bar. Each starts
 * from a fresh builder, and only its left and bottom margins are changed, all to the same
 * ornamentMargin value.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.settings

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.compass.generated.CompassSettings
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

/**
 * The map ornaments sit 8 dp from the left and bottom edges, in pixels of the given density.
 */
private fun Density.ornamentMargin() = 8.dp.toPx()

/**
 * The margin is worked out on each call from the density passed in. At density 2.0, 8 dp gives 16
 * px; at 3.0, it gives 24 px.
 */
fun getDefaultCompassSettings(density: Density): CompassSettings =
    CompassSettings.Builder().setMarginLeft(density.ornamentMargin()).setMarginBottom(density.ornamentMargin()).build()

/**
 * Apart from the two margins, every logo setting keeps the value a fresh builder starts with. The
 * same holds for the other three ornaments.
 */
fun getDefaultLogoSettings(density: Density): LogoSettings =
    LogoSettings.Builder().setMarginLeft(density.ornamentMargin()).setMarginBottom(density.ornamentMargin()).build()

fun getDefaultAttributionSettings(density: Density): AttributionSettings =
    AttributionSettings.Builder().setMarginLeft(density.ornamentMargin()).setMarginBottom(density.ornamentMargin()).build()

fun getDefaultScaleBarSettings(density: Density): ScaleBarSettings =
    ScaleBarSettings.Builder().setMarginLeft(density.ornamentMargin()).setMarginBottom(density.ornamentMargin()).build()
