/*
 * Models the movements filter screen as a sealed set of states: Initializing before data arrives,
 * Data with the filter options, the user's selections and UI flags, Error, and FiltersApplied
 * carrying the resulting configuration. Because the class is sealed, a when over these states can
 * be exhaustive.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter

import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.FilterData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectedFilterData

sealed class MovementsFilterUiState {

    data object Initializing : MovementsFilterUiState()

    /**
     * Every field has a default, so Data() alone gives empty filters, a null pending configuration
     * and all flags false.
     */
    data class Data(
        val filterData: FilterData = FilterData(),
        val newFilters: MovementsFilterConfigurationModel? = null,
        val selectedFilters: SelectedFilterData = SelectedFilterData(),
        val isPayingCustomer: Boolean = false,
        val isButtonEnabled: Boolean = false,
        val shouldAllowClear: Boolean = false
    ) : MovementsFilterUiState()

    /**
     * The Throwable is nullable, so an error state may carry no cause.
     */
    data class Error(val error: Throwable?) : MovementsFilterUiState()
    data class FiltersApplied(
        val filters: MovementsFilterConfigurationModel?
    ) : MovementsFilterUiState()
}
