/*
 * Handles each combined map-load result. It reads an optional preloaded position from the saved
 * state, refreshes the active scooter and stores the map data in state. When a position was
 * preloaded, it also asks for scooters near that position.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeCoordinatesArgument
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMapCollector(
    private val model: MapViewModel,
    private val shouldValidateProximity: Boolean,
    private val proximityRadius: Long,
) : FlowCollector<Triple<MapDataModel, AvailableProfileModel?, Int>> {
    override suspend fun emit(value: Triple<MapDataModel, AvailableProfileModel?, Int>) {
        val (mapData, profilesModel, zoom) = value
        val encodedArguments = model.stateHandle.removeCoordinatesArgument()
        // The argument is parsed as a GeoJSON Point. With no argument, coordinates stay null and
        // centering on the user's own position stays allowed.
        val coordinates = encodedArguments?.let { Point.fromJson(it) }

        model.getActiveScooter(profilesModel)

        model.updateState(
            model.currentState.setMapData(
                mapData = mapData,
                availableProfile = profilesModel,
                terminatedServicesCount = zoom,
                allowCenterOnMyPosition = coordinates == null,
                isPreloadedPosition = coordinates != null,
            )
        )

        // Nearby scooters are requested only for a preloaded position, and only after the map data
        // is already in state.
        if (coordinates != null) {
            model.tryRequestNearbyScooters(
                coordinates,
                107.0,
                shouldValidateProximity,
                proximityRadius
            )
        }
    }
}
