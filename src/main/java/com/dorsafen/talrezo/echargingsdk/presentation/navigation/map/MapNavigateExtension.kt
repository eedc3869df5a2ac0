/*
 * Builds map-graph routes and hands them to NavController.navigate, one call opening the map graph
 * with optional map data and one opening the activation screen.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.map

import androidx.navigation.NavController
import com.dorsafen.commons.core.kotlin.common.replaceNavigationSpaceCharacter
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens.MapGraph
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

fun NavController.navigateToEchargingMap(
    coordinates: Point? = null,
    feature: Feature? = null
) {
    // The feature is turned into GeoJSON and then passed through replaceNavigationSpaceCharacter
    // before it goes into the route, and a null feature stays null.
    val encodedFeature = feature?.toJson()?.replaceNavigationSpaceCharacter()

    navigate(
        with(MapGraph) {
            createRoute(
                feature = encodedFeature,
                coordinates = coordinates?.toJson()
            )
        }
    )
}

fun NavController.navigateEchargingActivation(
    shouldPopOnComplete: Boolean = true
) {
    navigate(
        with(MapGraph.Screen.ActivationServiceScreen) {
            createRoute(
                shouldPopOnComplete = shouldPopOnComplete
            )
        }
    )
}
