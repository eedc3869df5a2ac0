/*
 * Applies a fetched active scooter to the map state unless the fetch is a sync. Only an ACTIVE
 * status changes the state; a null status is ignored, and other statuses are only logged.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeIsTerminateArgument
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetActiveScooterCollector(
    private val isSync: Boolean,
    private val viewModel: MapViewModel,
    private val profileId: String,
) : FlowCollector<ActiveScooterModel?> {
    override suspend fun emit(value: ActiveScooterModel?) {
        // isSync is fixed per collector, so a sync collector ignores every emission, as it does a
        // null scooter.
        if (!isSync && value != null) {
            when (val status = value.status) {
                null -> Unit
                ActiveScooterStatus.ACTIVE -> {
                    // A null plate becomes an empty string, and the terminate-dialog flag comes
                    // from removeIsTerminateArgument on the view model's state handle.
                    viewModel.updateState(
                        viewModel.currentState.setActiveScooter(
                            activityStepId = value.activityStepId,
                            licensePlate = value.licensePlate.orEmpty(),
                            showTerminateDialog = viewModel.stateHandle.removeIsTerminateArgument(),
                            profileId = profileId,
                            startDate = value.startDate
                        )
                    )
                }
                else -> Timber.d("Current status: ${status.name}")
            }
        }
    }
}
