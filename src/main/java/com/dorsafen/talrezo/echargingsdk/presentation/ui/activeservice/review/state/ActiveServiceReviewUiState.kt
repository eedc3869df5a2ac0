/*
 * Represents the active service review screen as a sealed set of states: loading, error, or loaded
 * data carrying the service and an optional profile.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel

sealed class ActiveServiceReviewUiState {
    data object Loading : ActiveServiceReviewUiState()

    /**
     * The type does not tie profile to showProfile, so a null profile can appear with showProfile
     * true.
     */
    data class Data(
        val profile: AvailableProfileModel?,
        val showProfile: Boolean,
        val service: ECServiceDataUiModel,
    ) : ActiveServiceReviewUiState()

    data object Error : ActiveServiceReviewUiState()
}
