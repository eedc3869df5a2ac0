/*
 * Wraps a list of digital services and a list of vehicle details together in one pair without
 * changing either list.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

private suspend fun combineServicesAndVehicles(
    services: List<DigitalServiceModel>,
    vehicles: List<VehicleDetailsModel>
): Pair<List<DigitalServiceModel>, List<VehicleDetailsModel>> {
    // The services list is always first in the pair and the vehicles list second, so callers must
    // destructure them in that order.
    return Pair(services, vehicles)
}
