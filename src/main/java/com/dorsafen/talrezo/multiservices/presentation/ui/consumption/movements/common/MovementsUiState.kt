/*
 * Models the movements screen as one of three states: Initialization before setup, Data holding
 * the optional filter configuration, profile flag, user type and date range, or Error wrapping the
 * thrown failure.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel

sealed class MovementsUiState {

    internal data object Initialization : MovementsUiState()

    data class Data(
        val filters: MovementsFilterConfigurationModel? = null,
        val hasProfiles: Boolean = false,
        val userType: UserType? = null,
        val dateFilters: LongRange? = null
    ) : MovementsUiState()

    data class Error(val throwable: Throwable) : MovementsUiState()

}
