/*
 * Navigates to the traffic-map screens by route. Each call sets launchSingleTop, so a target
 * already on top of the back stack is reused rather than pushed again.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.navigation.map

import androidx.navigation.NavController
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.TrafficGraph

fun NavController.navigateToTrafficCamerasList() {
    navigate(route = TrafficGraph.CamerasScreen.route) {
        launchSingleTop = true
    }
}

fun NavController.navigateToTrafficAlertsList() {
    navigate(route = TrafficGraph.ManageAlertsScreen.route) {
        launchSingleTop = true
    }
}

fun NavController.navigateToTrafficMapAndOpenServiceDetails(
    locationId: String?,
    cameraId: Int?,
    currentLatitude: Double?,
    currentLongitude: Double?,
    currentZoom: Double
) {
    // Unlike the two list navigations, this builds a concrete route carrying location, camera and
    // camera position for the map screen's pattern. currentZoom is non-null here, although the
    // route builder accepts null.
    navigate(
        route = TrafficGraph.MapScreen.createServiceDetailRoute(
            locationId = locationId,
            cameraId = cameraId,
            latitude = currentLatitude,
            longitude = currentLongitude,
            zoom = currentZoom
        )
    ) {
        launchSingleTop = true
    }
}
