/*
 * Extension functions on NavController that open the parking map graph in a given state: a plain
 * map at optional coordinates, a location's service details, a configuration started from a pin,
 * the vehicle list, or session extend and terminate flows. Each function only turns its arguments
 * into a route string through the MapGraph route builders and navigates to it. Most calls set
 * launchSingleTop, so a matching destination already on top of the back stack is reused rather
 * than stacked again.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions

import androidx.navigation.NavController
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createDefaultMapRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createPinClickRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createServiceDetailRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.MapScreen.createExtendSessionRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.MapScreen.createTerminateSessionRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.MapScreen.createVehicleListRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.VehicleScreen
import com.mapbox.geojson.Point

/**
 * Coordinates are optional, and a null Point passes null latitude and longitude to the route
 * builder. The filter flag defaults to true, so callers that omit it get the filter cleared when
 * the map closes.
 */
fun NavController.navigateToParkingMap(
    coordinates: Point? = null,
    zoom: Double? = null,
    clearParkingHelperFilterOnClose: Boolean = true
) {
    this.navigate(
        route = MapGraph.WalkthroughScreen.createDefaultMapRoute(
            latitude = coordinates?.latitude(),
            longitude = coordinates?.longitude(),
            zoom = zoom,
            clearParkingHelperFilterOnClose = clearParkingHelperFilterOnClose,
        )
    ) {
        launchSingleTop = true
    }
}

/**
 * Unlike the plain map call, position, zoom and the filter flag are all required, so the caller
 * supplies the camera state to restore along with the location to open.
 */
fun NavController.navigateToParkingAndOpenServiceDetails(
    locationId: String,
    currentLatitude: Double,
    currentLongitude: Double,
    currentZoom: Double,
    clearParkingHelperFilterOnClose: Boolean,
) {
    this.navigate(
        route = MapGraph.WalkthroughScreen.createServiceDetailRoute(
            latitude = currentLatitude,
            longitude = currentLongitude,
            zoom = currentZoom,
            locationId = locationId,
            clearParkingHelperFilterOnClose = clearParkingHelperFilterOnClose
        ),
    ) {
        launchSingleTop = true
    }
}

/**
 * onStreetId and zoneName pick the pin whose configuration starts, and hasPassesAvailable travels
 * in the route so the map screen does not have to look it up.
 */
fun NavController.navigateToParkingMapAndStartConfiguration(
    onStreetId: Long,
    currentLatitude: Double,
    currentLongitude: Double,
    hasPassesAvailable: Boolean,
    currentZoom: Double,
    zoneName: String
) {
    this.navigate(
        route = MapGraph.WalkthroughScreen.createPinClickRoute(
            latitude = currentLatitude,
            longitude = currentLongitude,
            zoom = currentZoom,
            onStreetId = onStreetId,
            hasPassesAvailable = hasPassesAvailable,
            zoneName = zoneName
        )
    ) {
        launchSingleTop = true
    }
}

/**
 * Two navigations run in order: the map route is pushed first and the vehicle list second, so the
 * list sits above the map entry on the back stack. Neither call sets launchSingleTop, so each call
 * pushes both entries.
 */
fun NavController.navigateToParkingAndOpenVehiclesList(
    currentLatitude: Double,
    currentLongitude: Double,
    currentZoom: Double
) {
    this.navigate(
        route = MapGraph.MapScreen.createVehicleListRoute(
            latitude = currentLatitude,
            longitude = currentLongitude,
            zoom = currentZoom
        ),
    )

    // This must follow the map navigation; in the other order the map would end up on top and
    // cover the list.
    navigate(route = VehicleScreen.VehicleList.route)
}

/**
 * Only the session id is needed; the route builder carries no coordinates, so the map opens
 * without a camera position from this call.
 */
fun NavController.navigateToParkingMapToExtendSession(
    sessionId: Long
) {
    this.navigate(
        route = MapGraph.MapScreen.createExtendSessionRoute(sessionId = sessionId),
    ) {
        this.launchSingleTop = true
    }
}

fun NavController.navigateToParkingMapToTerminateSession(
    sessionId: Long
) {
    // The route builder names its parameter id, not sessionId.
    this.navigate(
        route = MapGraph.MapScreen.createTerminateSessionRoute(id = sessionId),
    ) {
        this.launchSingleTop = true
    }
}
