/*
 * Forwards any failure from the vehicle-by-id lookup flow to the view model's handleError, without
 * emitting a fallback value.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import kotlinx.coroutines.flow.FlowCollector

internal class CheckNewCreatedVehicleErrorHandler(
    private val viewModel: ParkingMapViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<VehicleDetailsModel>, e: Throwable) {
        viewModel.handleError(e)
    }
}
