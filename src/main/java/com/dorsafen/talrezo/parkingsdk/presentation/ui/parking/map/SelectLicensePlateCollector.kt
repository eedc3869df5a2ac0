/*
 * Selects the license plate of each vehicle the flow emits at the fixed map point. Null emissions
 * are ignored, so nothing is selected when the lookup yields no vehicle.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

internal class SelectLicensePlateCollector(
    private val viewModel: ParkingMapViewModel,
    private val coordinates: Point
) : FlowCollector<VehicleDetailsModel?> {
    override suspend fun emit(value: VehicleDetailsModel?) {
        if (value != null) {
            viewModel.selectLicensePlate(value, coordinates)
        }
    }
}
