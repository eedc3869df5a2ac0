// Stand-in for the Mapbox location component plugin (com.mapbox.maps:android is not served): once enabled with
// a provider, it passes each device position from Android's LocationManager to the app's listeners. The plain
// map surface draws no puck.
package com.mapbox.maps.plugin.locationcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck

/**
 * Turns LocationManager fixes into Points for the plugin's listeners. Enabling the plugin, or
 * setting a provider while enabled, starts that provider: it posts each enabled source's last
 * known fix, then requests updates every second. Disabling the plugin or replacing the provider
 * stops the old one.
 */
fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class DefaultLocationProvider(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Without the location permission no position is reported. */
    @SuppressLint("MissingPermission")
    internal fun start(onPosition: (Point) -> Unit) {
        stop()
        val newListener = LocationListener { onPosition(Point.fromLngLat(it.longitude, it.latitude)) }
        listener = newListener
        runCatching {
            locationManager.getProviders(true).forEach { provider ->
                locationManager.getLastKnownLocation(provider)?.let { handler.post { newListener.onLocationChanged(it) } }
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS, 0f, newListener, Looper.getMainLooper())
            }
        }
    }

    internal fun stop() {
        listener?.let { locationManager.removeUpdates(it) }
        listener = null
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 1000L
    }
}

class LocationComponentPlugin internal constructor() {

    private var provider: DefaultLocationProvider? = null
    private val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()

    var locationPuck: LocationPuck? = null

    var enabled = false
        set(value) {
            field = value
            if (value) provider?.start(::positionChanged) else provider?.stop()
        }

    fun setLocationProvider(locationProvider: DefaultLocationProvider) {
        provider?.stop()
        provider = locationProvider
        if (enabled) locationProvider.start(::positionChanged)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    private fun positionChanged(point: Point) {
        positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationComponent
