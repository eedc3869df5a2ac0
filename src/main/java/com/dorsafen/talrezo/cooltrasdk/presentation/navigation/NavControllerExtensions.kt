/*
 * Navigation helpers that turn typed values into the string arguments the Cooltra routes expect.
 * Offers are serialized to JSON with GeoJSON type adapters, and a point uses its own toJson. Both
 * then go to CooltraRootGraph.createRoute.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.navigation

import androidx.navigation.NavController
import com.dorsafen.commons.core.kotlin.common.replaceNavigationSpaceCharacter
import com.dorsafen.commons.core.kotlin.gson.toJson
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.mapbox.geojson.Point
import com.mapbox.geojson.gson.GeoJsonAdapterFactory

/**
 * invalidDocuments is never passed, so it stays at createRoute's null default.
 */
fun NavController.navigateToCooltraMap(
    offers: List<Offers>? = null,
    coordinates: Point? = null,
    activityStepId: String? = null,
    isTerminate: Boolean = false
) {
    navigate(
        CooltraRootGraph.createRoute(
            offer = offers?.toJson(GeoJsonAdapterFactory.create())?.replaceNavigationSpaceCharacter(),
            coordinates = coordinates?.toJson(),
            activityStepId = activityStepId,
            isTerminate = isTerminate
        )
    )
}

fun NavController.navigateToCooltraOnboarding() {
    // with(CooltraScreen) brings the companion's getRoute extension into scope for the Onboarding
    // object.
    navigate(with(CooltraRootGraph.CooltraScreen) { CooltraRootGraph.CooltraScreen.Onboarding.getRoute() })
}
