/*
 * Collects polled active-scooter updates for the map. Each emitted value either records the trip
 * start in the map view model's state or falls back to polling transactions for the profile given
 * at construction.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveServicePollingCollector(
    private val viewModel: MapViewModel,
    private val profile: AvailableProfileModel,
) : FlowCollector<ActiveScooterModel?> {
    override suspend fun emit(value: ActiveScooterModel?) {
        // A start date means the trip began; a null model or a missing date runs transaction
        // polling instead.
        value?.startDate?.let {
            // The profile id comes from the model first, then from the state's available profile,
            // and is empty text when both are null.
            viewModel.updateState(
                viewModel.currentState.setTripStart(
                    activityStepId = value.activityStepId,
                    startDate = it,
                    profileId = value.profileId
                        ?: viewModel.currentState.availableProfile?.profileId ?: ""
                )
            )
        } ?: viewModel.transactionsPolling(profile)
    }
}
