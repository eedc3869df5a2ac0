package com.dorsafen.talrezo.mapsdk.presentation.ui.layout

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point

/**
 * centerOnMyLocation is MutableState, so writing it recomposes any composable reading it. zoom
 * defaults to 18.0.
 */
data class MyLocationConfiguration(
    val centerOnMyLocation: MutableState<Boolean>,
    val zoom: Double = 18.0,
    val onCoordinatesUpdated: (Point) -> Unit
)
