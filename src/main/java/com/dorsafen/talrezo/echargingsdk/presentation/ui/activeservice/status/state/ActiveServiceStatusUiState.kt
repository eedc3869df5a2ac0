/*
 * Models each state of the active service status screen as a sealed hierarchy, so a `when` over it
 * must cover every case. Only `Data` carries the service, profile, chronometer and confirmation
 * flag. `TerminateComplete` carries just the activity step id.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.state

import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel

internal sealed class ActiveServiceStatusUiState {

    data object Loading : ActiveServiceStatusUiState()

    /**
     * Every field except `showProfile` has a default, so `Data(showProfile = false)` is a valid
     * state with no service loaded.
     */
    data class Data(
        val profile: AvailableProfileModel? = null,
        val showProfile: Boolean,
        val service: ECServiceDataUiModel? = null,
        val confirmTerminate: Boolean = false,
        val chronometer: Chronometer? = null,
        val activityStepId: String? = null
    ) : ActiveServiceStatusUiState()

    data object Terminating: ActiveServiceStatusUiState()

    data class TerminateComplete(val activityStepId: String): ActiveServiceStatusUiState()

    data object GenericError: ActiveServiceStatusUiState()

    data object ErrorLoadingService: ActiveServiceStatusUiState()
}
