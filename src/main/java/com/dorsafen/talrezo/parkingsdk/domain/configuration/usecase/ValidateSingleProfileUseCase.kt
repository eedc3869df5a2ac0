/*
 * Builds the selection for the single-profile case. It takes the first available profile and
 * chooses a default vehicle, and a plate or name supplied by the caller overrides that vehicle's
 * values. No state is kept between calls.
 */
package com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.configuration.model.SingleProfileValidationModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

import javax.inject.Inject

internal class ValidateSingleProfileUseCase @Inject constructor() {

    fun execute(
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        licensePlate: String?,
        vehicleName: String?
    ): SingleProfileValidationModel {
        return handleSingleProfile(
            profile = availableProfiles.first(),
            vehicles = vehicles,
            license = licensePlate,
            vehicleName = vehicleName
        )
    }

    private fun handleSingleProfile(
        profile: AvailableProfileModel,
        vehicles: List<VehicleDetailsModel>,
        license: String?,
        vehicleName: String?
    ): SingleProfileValidationModel {
        // When isSingle holds, the first vehicle is taken. Otherwise the first vehicle with
        // isFavorite set is taken, or null if there is none.
        val vehicle = if (vehicles.isSingle()) {
            vehicles.first()
        } else {
            vehicles.firstOrNull { it.isFavorite }
        }

        // Each field falls back on its own. For example, license "AB12" with a null vehicleName
        // gives plate "AB12" and the default vehicle's name, which is null if no vehicle was
        // chosen.
        val licensePlate = license ?: vehicle?.licensePlate
        val selectedVehicle = vehicleName ?: vehicle?.name

        return SingleProfileValidationModel(
            vehicles = vehicles,
            selectedLicensePlate = licensePlate,
            selectedVehicleName = selectedVehicle,
            selectedProfile = profile
        )
    }
}
