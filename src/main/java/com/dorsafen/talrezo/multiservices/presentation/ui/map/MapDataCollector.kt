/*
 * Writes each map data emission into the view model state as its mapbox data, replacing the
 * current state with that copy.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import kotlinx.coroutines.flow.FlowCollector

internal class MapDataCollector(private val viewModel: MapViewModel) :
    FlowCollector<MapDataModel> {
    override suspend fun emit(value: MapDataModel) {
        viewModel.updateState(viewModel.currentState.updateMapData(mapboxData = value))
    }
}
