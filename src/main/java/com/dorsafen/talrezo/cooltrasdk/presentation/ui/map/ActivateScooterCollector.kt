/*
 * Applies a successful scooter activation to the map state, then starts polling the active service
 * for the chosen profile.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateScooterCollector(
    private val viewModel: MapViewModel,
    private val scooter: ScooterUiModel,
    private val profile: AvailableProfileModel
) : FlowCollector<ActiveScooterModel> {
    /**
     * The step id comes from the emitted result, while the plate and location come from the
     * scooter that was activated; the terminate dialog stays hidden.
     */
    override suspend fun emit(value: ActiveScooterModel) {
        viewModel.updateState(
            viewModel.currentState.setActiveScooter(
                activityStepId = value.activityStepId,
                licensePlate = scooter.licensePlate,
                showTerminateDialog = false,
                locationId = scooter.locationId
            )
        )
        viewModel.activeServicePolling(profile)
    }
}
