/*
 * Shows a Mapbox map in Compose and passes the given settings and events to MapboxMap. For each
 * key, an effect moves the camera to the zoom and center in MapState. It then loads the style URL
 * and hides that style's off-street parking layers. Only after that does it hand the MapView and
 * loaded Style to onMapViewSetup.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.setOffStreetParkLayersVisibility
import com.dorsafen.talrezo.mapsdk.presentation.ui.settings.getDefaultAttributionSettings
import com.dorsafen.talrezo.mapsdk.presentation.ui.settings.getDefaultCompassSettings
import com.dorsafen.talrezo.mapsdk.presentation.ui.settings.getDefaultLogoSettings
import com.dorsafen.talrezo.mapsdk.presentation.ui.settings.getDefaultScaleBarSettings
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.compass.generated.CompassSettings
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

/**
 * When the caller leaves out the compass, logo, attribution or scale bar settings, the defaults
 * are built from LocalDensity at composition time.
 */
@Composable
fun Map(
    modifier: Modifier = Modifier,
    state: MapState,
    key: Any? = Unit,
    styleUrl: String,
    gesturesSettings: GesturesSettings = GesturesSettings.Builder().build(),
    compassSettings: CompassSettings = getDefaultCompassSettings(density = LocalDensity.current),
    logoSettings: LogoSettings = getDefaultLogoSettings(density = LocalDensity.current),
    attributionSettings: AttributionSettings = getDefaultAttributionSettings(density = LocalDensity.current),
    scaleBarSettings: ScaleBarSettings = getDefaultScaleBarSettings(density = LocalDensity.current),
    events: MapEvents?,
    onMapViewSetup: (MapView, Style) -> Unit
) {
    MapboxMap(
        modifier = modifier,
        mapEvents = events,
        attributionSettings = attributionSettings,
        compassSettings = compassSettings,
        gesturesSettings = gesturesSettings,
        logoSettings = logoSettings,
        scaleBarSettings = scaleBarSettings.toBuilder().setMarginLeft(scaleBarSettings.marginLeft).build()
    ) {
        // The effect reruns only when key changes. With the default Unit it runs once while this
        // map stays composed, so later MapState changes do not move the camera here.
        MapEffect(key) { mapView ->
            mapView.mapboxMap.setCamera(
                CameraOptions.Builder()
                    .zoom(state.zoom)
                    .center(state.coordinates)
                    .build()
            )
            // Style loading is asynchronous, so the layer changes and the setup callback wait in
            // this callback until the style is ready.
            mapView.mapboxMap.loadStyle(styleUrl) { style ->
                style.setOffStreetParkLayersVisibility(
                    visibility = Visibility.NONE
                )
                // This runs after the parking layers are hidden, so callers get that style state
                // and can add their own sources or layers to it.
                onMapViewSetup(
                    mapView,
                    style
                )
            }
        }
    }
}
