/*
 * Picks the profile to use when several profiles are available and returns it together with the
 * vehicle list, which is passed through unchanged. The public execute delegates straight to a
 * private helper, and no state is kept between calls.
 */
package com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.getLastUsedOrNull
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.configuration.model.MultipleProfileValidationModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

import javax.inject.Inject

internal class ValidateMultipleProfilesUseCase @Inject constructor() {

    fun execute(
        selectedProfile: AvailableProfileModel?,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>
    ): MultipleProfileValidationModel {
        return handleMultipleProfiles(selectedProfile, availableProfiles, vehicles)
    }

    private fun handleMultipleProfiles(
        selectedProfile: AvailableProfileModel?,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>
    ): MultipleProfileValidationModel {
        // An explicitly selected profile wins. When it is null, the result of getLastUsedOrNull on
        // the available profiles is taken instead.
        val profileToUse = selectedProfile ?: availableProfiles.getLastUsedOrNull()
        return MultipleProfileValidationModel(profileToUse, vehicles)
    }
}
