/*
 * Narrows a list of available profiles to those whose profileId appears among the given vehicles'
 * associated profile ids.
 */
package com.dorsafen.talrezo.parkingsdk.domain.configuration.extensions

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

fun List<AvailableProfileModel>.getCompatibleProfilesForVehiclesOrLicensePlate(
    vehicles: List<VehicleDetailsModel>,
    licensePlate: String?
): List<AvailableProfileModel> {
    val filteredBasedOnParameters = vehicles
        .filter {
            // A null plate keeps every vehicle. Otherwise == is an exact match, so "AB-12" does
            // not match "ab-12".
            if (licensePlate == null) {
                true
            } else {
                it.licensePlate == licensePlate
            }
        }
    val vehicleProfileIds = filteredBasedOnParameters.flatMap { vehicle -> vehicle.associatedProfileIds }

    // The result keeps the receiver's order, and repeated ids do not duplicate profiles. If no
    // vehicle matches, the result is empty.
    return filter { availableProfile ->
        vehicleProfileIds.contains(availableProfile.profileId)
    }
}
