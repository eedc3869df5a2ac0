// Stand-in for the Mapbox Maps SDK map controller (com.mapbox.maps:android is not served). It keeps the camera,
// the loaded style with the sources and layers that the app adds, and the app's listeners. Positions are
// projected with Web Mercator over the view's size, so queries at a pixel find the features that lie there and
// taps reach the click listeners. Results and events arrive on the main looper, as with the real renderer.
package com.mapbox.maps

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.turf.TurfJoins
import java.net.URL
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class MapboxMap internal constructor(private val view: View) {

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    private var style: Style? = null
    private val handler = Handler(Looper.getMainLooper())
    private val styleLoadedCallbacks = mutableListOf<StyleLoadedCallback>()
    private val sourceDataLoadedCallbacks = mutableListOf<SourceDataLoadedCallback>()
    internal val clickListeners = mutableListOf<OnMapClickListener>()
    internal val moveListeners = mutableListOf<OnMoveListener>()
    internal val scaleListeners = mutableListOf<OnScaleListener>()

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            (cameraOptions.zoom ?: cameraState.zoom).coerceIn(0.0, MAX_ZOOM)
        )
        cameraSettled()
    }

    /**
     * A style at a web address brings its sources and layers (fetched on a thread of its own, as Android keeps the
     * network off the main thread, and read at once); any other starts empty. Either then holds what the app adds.
     */
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(style, this)
        this.style = loaded
        if (style.startsWith("http")) {
            var document = ""
            thread { document = URL(style).readText() }.join()
            loaded.read(document)
        }
        onStyleLoaded?.onStyleLoaded(loaded)
        styleLoadedCallbacks.toList().forEach { it.run(StyleLoaded(style)) }
    }

    fun subscribeStyleLoaded(styleLoadedCallback: StyleLoadedCallback): Cancelable {
        styleLoadedCallbacks.add(styleLoadedCallback)
        return Cancelable { styleLoadedCallbacks.remove(styleLoadedCallback) }
    }

    fun subscribeSourceDataLoaded(sourceDataLoadedCallback: SourceDataLoadedCallback): Cancelable {
        sourceDataLoadedCallbacks.add(sourceDataLoadedCallback)
        return Cancelable { sourceDataLoadedCallbacks.remove(sourceDataLoadedCallback) }
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val (x, y) = project(coordinate, cameraState.zoom)
        val (centerX, centerY) = project(cameraState.center, cameraState.zoom)
        return ScreenCoordinate(x - centerX + view.width / 2.0, y - centerY + view.height / 2.0)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateForPixel(pixel, cameraState.center, cameraState.zoom)

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val center = camera.center ?: cameraState.center
        val zoom = camera.zoom ?: cameraState.zoom
        return CoordinateBounds(
            coordinateForPixel(ScreenCoordinate(0.0, view.height.toDouble()), center, zoom),
            coordinateForPixel(ScreenCoordinate(view.width.toDouble(), 0.0), center, zoom),
            false
        )
    }

    /**
     * Features of the visible layers' GeoJSON sources under the pixel, topmost layer first: a point within
     * [HIT_RADIUS_DP] of it, or a polygon that holds it.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback
    ): Cancelable {
        val pixel = geometry.screenCoordinate
        val coordinate = coordinateForPixel(pixel)
        val hitRadius = HIT_RADIUS_DP * view.resources.displayMetrics.density
        val found = style?.layers.orEmpty().asReversed()
            .filter { layer ->
                layer.visibility != Visibility.NONE &&
                    cameraState.zoom >= layer.minZoom && cameraState.zoom < layer.maxZoom &&
                    options.layerIds?.contains(layer.layerId) != false
            }
            .flatMap { layer ->
                val source = style?.sources?.get(layer.sourceId) as? GeoJsonSource
                source?.features.orEmpty()
                    .filter { feature -> feature.covers(coordinate, pixel, hitRadius) }
                    .map { feature -> QueriedRenderedFeature(QueriedFeature(feature, layer.sourceId), listOf(layer.layerId)) }
            }
        return post { callback.run(Expected(value = found)) }
    }

    internal fun sourceDataChanged(sourceId: String) {
        val zoom = floor(cameraState.zoom).toInt()
        val (x, y) = project(cameraState.center, zoom.toDouble())
        val tileSize = TILE_SIZE * view.resources.displayMetrics.density
        val event = SourceDataLoaded(sourceId, true, CanonicalTileID(zoom, (x / tileSize).toInt(), (y / tileSize).toInt()))
        post { sourceDataLoadedCallbacks.toList().forEach { it.run(event) } }
    }

    /** The renderer loads the tiles of every source for a camera at rest. */
    internal fun cameraSettled() {
        style?.sources?.keys?.toList()?.forEach { sourceDataChanged(it) }
    }

    /** Camera animations end at once at their target; the listener hears the start and the end. */
    internal fun animateTo(cameraOptions: CameraOptions, animatorListener: Animator.AnimatorListener?): Cancelable {
        val animator = ValueAnimator()
        animatorListener?.onAnimationStart(animator)
        setCamera(cameraOptions)
        return post { animatorListener?.onAnimationEnd(animator) }
    }

    internal fun click(pixel: ScreenCoordinate): Boolean {
        val point = coordinateForPixel(pixel)
        return clickListeners.toList().any { it.onMapClick(point) }
    }

    internal fun panBy(distanceX: Double, distanceY: Double) {
        cameraState = CameraState(
            coordinateForPixel(ScreenCoordinate(view.width / 2.0 + distanceX, view.height / 2.0 + distanceY)),
            cameraState.zoom
        )
    }

    internal fun zoomBy(scaleFactor: Double) {
        cameraState = CameraState(cameraState.center, (cameraState.zoom + log2(scaleFactor)).coerceIn(0.0, MAX_ZOOM))
    }

    private fun post(task: () -> Unit): Cancelable {
        val runnable = Runnable(task)
        handler.post(runnable)
        return Cancelable { handler.removeCallbacks(runnable) }
    }

    private fun Feature.covers(coordinate: Point, pixel: ScreenCoordinate, hitRadius: Float): Boolean =
        when (val shape = geometry()) {
            is Point -> pixelForCoordinate(shape).let { hypot(it.x - pixel.x, it.y - pixel.y) <= hitRadius }
            is Polygon -> TurfJoins.inside(coordinate, shape)
            is MultiPolygon -> TurfJoins.inside(coordinate, shape)
            else -> false
        }

    private fun worldSize(zoom: Double) = TILE_SIZE * view.resources.displayMetrics.density * 2.0.pow(zoom)

    private fun project(point: Point, zoom: Double): Pair<Double, Double> {
        val size = worldSize(zoom)
        val sinLatitude = sin(point.latitude() * PI / 180).coerceIn(-0.9999, 0.9999)
        return Pair(
            (point.longitude() + 180) / 360 * size,
            (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * size
        )
    }

    private fun coordinateForPixel(pixel: ScreenCoordinate, center: Point, zoom: Double): Point {
        val size = worldSize(zoom)
        val (centerX, centerY) = project(center, zoom)
        val x = centerX + pixel.x - view.width / 2.0
        val y = centerY + pixel.y - view.height / 2.0
        return Point.fromLngLat(x / size * 360 - 180, atan(sinh(PI - 2 * PI * y / size)) * 180 / PI)
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_ZOOM = 22.0
        const val HIT_RADIUS_DP = 24f
    }
}
