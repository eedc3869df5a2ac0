package com.dorsafen.talrezo.mapsdk.presentation.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.radiusForVisibleProjection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/**
 * The camera of the map screens: the map context listeners store each camera the user leaves the map at,
 * and the screens read it back to query what lies around it. reset() goes back to the starting camera.
 */
@Stable
class MapState(private val initialZoom: Double, private val initialCoordinates: Point) {

    private val coordinatesState = mutableStateOf(initialCoordinates)
    val coordinates: Point get() = coordinatesState.value

    var zoom by mutableDoubleStateOf(initialZoom)

    var isMoving by mutableStateOf(false)
        private set

    var parkingPredictionType by mutableStateOf<ParkingPredictionType?>(null)

    var mapView: MapView? = null

    /** Half the diagonal of the visible map in meters, once a map is shown. */
    val visibleRadius: Double? get() = mapView?.mapboxMap.radiusForVisibleProjection(zoom, coordinates)

    fun setIsMoving(isMoving: Boolean) {
        this.isMoving = isMoving
    }

    fun setCoordinates(coordinates: Point) {
        coordinatesState.value = coordinates
    }

    fun setCoordinatesAndZoom(center: Point, zoom: Double) {
        coordinatesState.value = center
        this.zoom = zoom
    }

    fun setParkingPrediction(parkingPredictionType: ParkingPredictionType?) {
        this.parkingPredictionType = parkingPredictionType
    }

    fun reset() {
        setCoordinatesAndZoom(initialCoordinates, initialZoom)
        isMoving = false
        parkingPredictionType = null
    }
}

@Composable
fun rememberMapState(zoom: Double, latitude: Double, longitude: Double): MapState =
    remember { MapState(zoom, Point.fromLngLat(longitude, latitude)) }
