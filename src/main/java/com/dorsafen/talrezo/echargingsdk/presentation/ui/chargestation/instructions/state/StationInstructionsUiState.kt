/*
 * Models the station instructions screen as one sealed set of states. None means no content yet,
 * and Data holds the service with its profiles. There are three fixed error objects and one
 * timeout error tagged by its kind. Complete carries the step and profile ids once the flow ends.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel

internal sealed class StationInstructionsUiState {

    data object None : StationInstructionsUiState()

    /**
     * Data is the only state the extension helpers read or copy. Countdown is its one field with
     * no default, so each creation must supply it.
     */
    data class Data(
        val service: ServiceUiModel,
        val profiles: List<AvailableProfileModel> = emptyList(),
        val selectedProfile: AvailableProfileModel? = null,
        val showSelector: Boolean = false,
        val enableSelector: Boolean = false,
        val isInitializing: Boolean = false,
        val showErrorDialog: Boolean = false,
        val openProfileSelectBottomSheet: Boolean = false,
        val isCountdownFinished: Boolean = false,
        val countdown: Long
    ) : StationInstructionsUiState()

    data object ErrorUnavailable : StationInstructionsUiState()
    data object ErrorPayment : StationInstructionsUiState()
    data object ErrorOnStartCharging : StationInstructionsUiState()

    /**
     * Station and charging timeouts share this one class, told apart by type.
     */
    data class ErrorTimeout(
        val type: TimeoutErrorType
    ) : StationInstructionsUiState()

    data class Complete(
        val activityStepId: String,
        val profileId: String
    ) : StationInstructionsUiState()
}
