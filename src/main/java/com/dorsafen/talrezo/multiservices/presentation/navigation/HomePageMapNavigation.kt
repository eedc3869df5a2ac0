/*
 * Extension helpers on NavHostController that open parking or e-charging map flows while carrying
 * over the current map camera. Each helper reads the position from a MapState and forwards it,
 * together with the caller's ids and flags, to the matching SDK navigation function.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateToEchargingMap
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingAndOpenServiceDetails
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingMapAndStartConfiguration
import com.mapbox.geojson.Feature

internal fun NavHostController.navigateToParkingMapWithConfiguration(
    onStreetId: Long,
    mapState: MapState,
    hasPassesAvailable: Boolean,
    zoneName: String
) {
    // The coordinates are split into separate values, so a point at latitude 40.4 and longitude
    // -3.7 is passed as currentLatitude 40.4 and currentLongitude -3.7, alongside the current
    // zoom.
    navigateToParkingMapAndStartConfiguration(
        onStreetId = onStreetId,
        currentLatitude = mapState.coordinates.latitude(),
        currentLongitude = mapState.coordinates.longitude(),
        hasPassesAvailable = hasPassesAvailable,
        currentZoom = mapState.zoom,
        zoneName = zoneName
    )
}

internal fun NavHostController.navigateToParkingDetailsFromMap(
    locationId: String,
    mapState: MapState,
    shouldClearParkingHelperFilterOnClose: Boolean
) {
    // Unlike the configuration path, no zone name or pass flag is sent here, and the close flag is
    // passed through under a different parameter name.
    navigateToParkingAndOpenServiceDetails(
        locationId = locationId,
        currentLatitude = mapState.coordinates.latitude(),
        currentLongitude = mapState.coordinates.longitude(),
        currentZoom = mapState.zoom,
        clearParkingHelperFilterOnClose = shouldClearParkingHelperFilterOnClose
    )
}

internal fun NavHostController.navigateToEchargingMapFromFeature(
    mapState: MapState,
    feature: Feature
) {
    // The e-charging map receives the coordinates object whole plus the tapped feature, but not
    // the zoom.
    navigateToEchargingMap(
        coordinates = mapState.coordinates,
        feature = feature,
    )
}
