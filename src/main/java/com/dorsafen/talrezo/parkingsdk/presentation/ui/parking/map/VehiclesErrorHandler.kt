/*
 * Forwards a vehicle-list failure to the view model's handleError and emits nothing to the
 * collector. vehiclesErrorHandler builds one per call, bound to the view model.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

import kotlinx.coroutines.flow.FlowCollector

internal class VehiclesErrorHandler(
    private val viewModel: ParkingMapViewModel
) : suspend (FlowCollector<List<VehicleDetailsModel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VehicleDetailsModel>>, e: Throwable) {
        viewModel.handleError(e)
    }
}

internal fun ParkingMapViewModel.vehiclesErrorHandler() = VehiclesErrorHandler(this)
