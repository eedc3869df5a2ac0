/*
 * Applies each emitted map data value to the view model state and then records a map access event,
 * once for every value.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateMapData
import kotlinx.coroutines.flow.FlowCollector

private class LoadMapDataCollector(private val viewModel: ParkingMapViewModel) : FlowCollector<MapDataModel> {
    override suspend fun emit(value: MapDataModel) {
        viewModel.updateState(viewModel.currentState.updateMapData(value))
        // Logged only after the state holds the new map data, so the event always follows a
        // successful state update.
        viewModel.logAccessMapEvent()
    }
}

internal fun ParkingMapViewModel.mapDataCollector(): FlowCollector<MapDataModel> = LoadMapDataCollector(this)
