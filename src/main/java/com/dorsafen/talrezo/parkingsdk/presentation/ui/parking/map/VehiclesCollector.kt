/*
 * Writes each emitted vehicle list into the view model state together with a search-bar flag.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateStateWithVehicles

import kotlinx.coroutines.flow.FlowCollector

internal class VehiclesCollector(
    private val viewModel: ParkingMapViewModel
) : FlowCollector<List<VehicleDetailsModel>> {
    override suspend fun emit(value: List<VehicleDetailsModel>) {
        viewModel.updateState(
            viewModel.currentState.updateStateWithVehicles(
                vehicleList = value,
                showSearchBar = value.size >= 10
            )
        )
    }
}

internal fun ParkingMapViewModel.vehiclesCollector() = VehiclesCollector(this)
