/*
 * Models the screen states of the extracts filter: Loading and Error carry nothing, FiltersApplied
 * carries the filter to hand back, where null means none, and Data holds the filter being edited.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel

sealed class ExtractsFilterUiState {
    data object Loading : ExtractsFilterUiState()
    data class FiltersApplied(val filters: ExtractsFilterConfigurationModel?) : ExtractsFilterUiState()
    data object Error : ExtractsFilterUiState()
    /**
     * Data keeps originalFilters, as they were on entry, apart from newFilters, the edited copy,
     * so the two can be compared. The flag fields are stored values and change only when the
     * extension functions copy new ones in.
     */
    data class Data(
        val originalFilters: ExtractsFilterConfigurationModel? = null,
        val newFilters: ExtractsFilterConfigurationModel = ExtractsFilterConfigurationModel(),
        val contracts: List<ContractModel> = emptyList(),
        val filteredContracts: List<ContractModel> = emptyList(),
        val displaySearchBar: Boolean = false,
        val isValidContract: Boolean = false,
        val isValidPeriod: Boolean = false,
        val isButtonEnabled: Boolean = false,
        val shouldAllowClear: Boolean = false,
        val isFiltersApplied: Boolean = false,
    ) : ExtractsFilterUiState()
}
