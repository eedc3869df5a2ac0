/*
 * Acts on each scooter model by its status. An ACTIVE model with a start date records the trip
 * start in state and then starts the active scooter request in sync mode. A TERMINATED model
 * records the trip end, and any other status is only logged at debug level.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ActiveScooterStatusCollector(
    private val viewModel: MapViewModel,
) : FlowCollector<ActiveScooterModel> {
    override suspend fun emit(value: ActiveScooterModel) {
        viewModel.run {
            when (value.status) {
                ActiveScooterStatus.ACTIVE -> {
                    val startDate = value.startDate
                    // An ACTIVE status without a start date changes nothing and starts no polling.
                    if (startDate != null) {
                        updateState(
                            currentState.setTripStart(
                                activityStepId = value.activityStepId,
                                profileId = value.profileId
                                    ?: currentState.availableProfile?.profileId.orEmpty(),
                                startDate = startDate
                            )
                        )
                        // Polling starts only after the trip start is in state.
                        getActiveScooter(
                            availableProfileModel = currentState.availableProfile,
                            isSync = true
                        )
                    }
                }

                ActiveScooterStatus.TERMINATED -> {
                    updateState(currentState.setTripEnd())
                }

                else -> Timber.d("Current status: ${value.status?.name}")
            }
        }
    }
}
