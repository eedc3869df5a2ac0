/*
 * Reads, replaces or clears the filters of an extracts state. Each function casts the state to
 * Data and either copies it or reads its field, so the original state is never changed. Calling
 * clearFilters gives the same result as calling updateFilters with null.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel

fun ExtractsUiState.updateFilters(filters: ExtractsFilterConfigurationModel?): ExtractsUiState.Data {
    return (this as ExtractsUiState.Data).copy(filters = filters)
}

fun ExtractsUiState.clearFilters(): ExtractsUiState.Data {
    return (this as ExtractsUiState.Data).copy(filters = null)
}

fun ExtractsUiState.getFilters(): ExtractsFilterConfigurationModel? = (this as ExtractsUiState.Data).filters
