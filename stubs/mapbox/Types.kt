// Stand-in for the value types of the Mapbox Maps SDK (com.mapbox.maps:android is not served): camera, screen
// and bounds values, query options and results, and the map's event payloads and callbacks.
package com.mapbox.maps

import androidx.annotation.DrawableRes
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Center and zoom only, where the Mapbox SDK's camera options also take padding, anchor, bearing
 * and pitch.
 */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

/**
 * Center and zoom only, where the SDK's camera state also has padding, bearing and pitch.
 */
class CameraState(val center: Point, val zoom: Double)

class ScreenCoordinate(val x: Double, val y: Double)

class CoordinateBounds(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean) {
    fun contains(point: Point, wrappedCoordinates: Boolean): Boolean =
        point.latitude() in southwest.latitude()..northeast.latitude() &&
            (infiniteBounds || point.longitude() in southwest.longitude()..northeast.longitude())
}

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature(val feature: Feature, val source: String)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

class CanonicalTileID(val z: Int, val x: Int, val y: Int)

class SourceDataLoaded(val sourceId: String, val loaded: Boolean?, val tileId: CanonicalTileID?)

fun interface SourceDataLoadedCallback {
    fun run(sourceDataLoaded: SourceDataLoaded)
}

class StyleLoaded(val styleUri: String)

fun interface StyleLoadedCallback {
    fun run(styleLoaded: StyleLoaded)
}

class ImageHolder private constructor(@DrawableRes val drawableId: Int) {
    companion object {
        fun from(@DrawableRes drawableId: Int) = ImageHolder(drawableId)
    }
}
