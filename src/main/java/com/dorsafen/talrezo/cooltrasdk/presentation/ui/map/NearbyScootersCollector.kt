package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeOffersArgument
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles collection of nearby scooters from the NearMe flow.
 *
 * Responsibilities:
 * - Receives the NearMeModel (locations + map bounds)
 * - Delegates scooter processing to the ViewModel's tryPreloadScooter
 * - Manages the data flow between the NearMe feature and scooter preloading
 */
internal class NearbyScootersCollector(
    private val viewModel: MapViewModel,
    private val coordinates: Point,
    private val shouldValidateProximity: Boolean,
    private val proximityRadius: Long
): FlowCollector<NearMeModel> {

    /**
     * Coordinates, the proximity flag and the radius are fixed when the collector is built. Only
     * the locations and bounds change with each emission.
     */
    override suspend fun emit(value: NearMeModel) {
        // Offers are read from the saved state handle through removeOffersArgument on every
        // emission.
        viewModel.tryPreloadScooter(
            coordinates = coordinates,
            offers = viewModel.stateHandle.removeOffersArgument(),
            locations = value.locations,
            nearMeBounds = value.bounds,
            shouldValidateProximity = shouldValidateProximity,
            proximityRadius = proximityRadius
        )
    }
}
