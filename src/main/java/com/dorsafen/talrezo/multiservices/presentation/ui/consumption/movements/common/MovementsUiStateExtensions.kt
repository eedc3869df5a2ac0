/*
 * Moves MovementsUiState from one value to the next with copy, never changing the receiver.
 * initialize and both clear functions always return Data, and build a fresh Data when the receiver
 * is Initialization or Error. The update functions return any non-Data state unchanged. The
 * getters read only from Data and fall back to null, or to false for hasProfiles.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel

internal fun MovementsUiState.initialize(
    hasProfiles: Boolean,
    userType: UserType?,
): MovementsUiState.Data {
    return when (this) {
        is MovementsUiState.Data -> copy(hasProfiles = hasProfiles, userType = userType)
        else -> MovementsUiState.Data(hasProfiles = hasProfiles, userType = userType)
    }
}

internal fun MovementsUiState.updateFilters(
    filters: MovementsFilterConfigurationModel?
) : MovementsUiState {
    // Example: updateFilters on Initialization returns Initialization, so those filters are lost;
    // initialize must run first.
    return when (this) {
        is MovementsUiState.Data -> copy(filters = filters)
        else -> this
    }
}

internal fun MovementsUiState.updateDateFilters(
    dateFilter: LongRange?
) : MovementsUiState {
    return when (this) {
        is MovementsUiState.Data -> copy(dateFilters = dateFilter)
        else -> this
    }
}

/**
 * From Error or Initialization this gives a default Data, which also resets hasProfiles to false
 * and userType to null.
 */
internal fun MovementsUiState.clearFilters(): MovementsUiState.Data {
    return when (this) {
        is MovementsUiState.Data -> copy(filters = null)
        else -> MovementsUiState.Data()
    }
}

internal fun MovementsUiState.clearDateFilters(): MovementsUiState.Data {
    return when (this) {
        is MovementsUiState.Data -> copy(dateFilters = null)
        else -> MovementsUiState.Data()
    }
}

internal fun MovementsUiState.getUserType(): UserType? {
    return (this as? MovementsUiState.Data)?.userType
}

internal fun MovementsUiState.getHasProfiles(): Boolean {
    return (this as? MovementsUiState.Data)?.hasProfiles ?: false
}

internal fun MovementsUiState.getFilters(): MovementsFilterConfigurationModel? {
    return (this as? MovementsUiState.Data)?.filters
}

internal fun MovementsUiState.getDateFilter(): LongRange? {
    return (this as? MovementsUiState.Data)?.dateFilters
}
