/*
 * Represents the screen as exactly one of loading, error or success, and only the success state
 * carries data, so every update must first check which state is current.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSharedDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator

sealed class NonPersonalProfileUiState {
    data object ScreenLoading : NonPersonalProfileUiState()

    data object ScreenError : NonPersonalProfileUiState()

    /**
     * Update flags default to idle, not deleted and no error, so a freshly loaded screen starts
     * clean.
     */
    data class ScreenSuccess(
         val profileId: String,
         val profileAlias: String,
         val services: List<ProfileSharedDigitalServiceModel>,
         val aliasValidator: Validator,
         val isUpdating: Boolean = false,
         val isSecondaryProfileDeleted: Boolean = false,
         val updateError: Throwable? = null,
    ) : NonPersonalProfileUiState()
}
