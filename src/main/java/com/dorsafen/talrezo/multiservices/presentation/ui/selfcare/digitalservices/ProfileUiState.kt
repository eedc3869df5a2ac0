/*
 * Models the profile screen as loading, error or loaded data, where loaded data may also hold a
 * filtered subset of profiles.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType

sealed class ProfileUiState {

    data object Loading : ProfileUiState()

    data object Error : ProfileUiState()

    data class Data(
        val profiles: Profiles,
        private val filteredProfiles: Profiles? = null,
        val showFilterBar: Boolean = false,
        val userType: UserType?
    ) : ProfileUiState() {
        /**
         * Falls back to the full set while no filter is applied.
         */
        val availableProfiles: Profiles
            get() = this.filteredProfiles ?: this.profiles
    }

}
