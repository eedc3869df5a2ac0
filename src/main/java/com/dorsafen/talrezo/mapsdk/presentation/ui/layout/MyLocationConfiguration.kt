/*
 * Groups the settings for following the user's location: a shared centering flag, a zoom level and
 * a callback for new coordinates.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.MY_LOCATION_ZOOM_CONSTANT
import com.mapbox.geojson.Point

data class MyLocationConfiguration(
    val centerOnMyLocation: MutableState<Boolean>,
    val zoom: Double = MY_LOCATION_ZOOM_CONSTANT,
    val onCoordinatesUpdated: (Point) -> Unit
)
