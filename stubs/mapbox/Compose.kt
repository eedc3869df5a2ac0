// Stand-in for the Mapbox Maps Compose extension (com.mapbox.extension:maps-compose is not served): shows the
// stand-in MapView and hands it to the MapEffect blocks of its content. The ornament and gesture settings are
// kept by the caller only: the plain surface shows no compass, logo, attribution or scale bar.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.compass.generated.CompassSettings
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings
import kotlinx.coroutines.CoroutineScope

class MapEvents

private val LocalMapView = staticCompositionLocalOf<MapView?> { null }

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapEvents: MapEvents? = null,
    attributionSettings: AttributionSettings? = null,
    compassSettings: CompassSettings? = null,
    gesturesSettings: GesturesSettings? = null,
    logoSettings: LogoSettings? = null,
    scaleBarSettings: ScaleBarSettings? = null,
    content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    val mapView = remember(context) { MapView(context) }
    AndroidView(factory = { mapView }, modifier = modifier)
    CompositionLocalProvider(LocalMapView provides mapView, content = content)
}

/** Runs the block with the map's view when it enters the composition and again when the key changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(key1, mapView) { block(mapView) }
}
