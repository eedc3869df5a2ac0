/*
 * Represents the edit-contract screen as one of three states: loading, error, or data. The data
 * state holds the contracts, an optional filtered subset, filter-bar visibility and three
 * update-request flags.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel

sealed class EditContractUiState {

    data object Loading: EditContractUiState()

    data object Error: EditContractUiState()

    data class Data(
        val contracts: List<ContractModel>,
        private val filteredContracts: List<ContractModel>? = null,
        val showFilterBar: Boolean,
        val isUpdateContractLoading: Boolean = false,
        val isUpdateContractError: Boolean = false,
        val isUpdateContractSuccess: Boolean = false,
    ) : EditContractUiState() {
        /**
         * Falls back to the full list only when no filter is set; a filter that matched nothing
         * yields an empty list.
         */
        val availableContracts: List<ContractModel>
            get() = filteredContracts ?: contracts
    }
}
