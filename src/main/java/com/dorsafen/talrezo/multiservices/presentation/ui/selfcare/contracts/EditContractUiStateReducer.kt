/*
 * Derives new edit-contract states by copying Data, either replacing the three update flags or
 * applying a search query. Loading and Error come back unchanged, so calls made before data
 * arrives have no effect. Java sees these functions in the class EditContractUiStateKt.
 */
@file:JvmName("EditContractUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel

/**
 * Each flag defaults to false, so naming one flag clears the rest: reduce(isUpdateContractSuccess
 * = true) sets loading and error to false.
 */
fun EditContractUiState.reduce(
    isUpdateContractLoading: Boolean = false,
    isUpdateContractError: Boolean = false,
    isUpdateContractSuccess: Boolean = false
): EditContractUiState = when (this) {
    is EditContractUiState.Data ->
        copy(
            isUpdateContractLoading = isUpdateContractLoading,
            isUpdateContractError = isUpdateContractError,
            isUpdateContractSuccess = isUpdateContractSuccess
        )

    is EditContractUiState.Loading,
    is EditContractUiState.Error -> this
}

/**
 * An empty query clears the filter. A query of only spaces is not empty, yields no tokens, and
 * keeps every contract.
 */
fun EditContractUiState.reduce(query: String): EditContractUiState = when (this) {
    is EditContractUiState.Data ->
        copy(
            filteredContracts = if (query.isEmpty()) null
            else this.contracts.filter(query),
        )

    is EditContractUiState.Loading,
    is EditContractUiState.Error -> this
}

// Keeps contracts whose alias or id contains every non-blank word of the query, ignoring case.
private fun List<ContractModel>.filter(query: String): List<ContractModel> {
    val tokens = query.split(" ").filter { it.isNotBlank() }
    // For the query "lis 12", the alias "Contrato Lisboa" with id 1234567890 matches: "lis" is
    // found in the alias and "12" in the id.
    return this.filter { model ->
        tokens.all { token ->
            model.alias?.contains(token, ignoreCase = true) == true ||
                model.contractId.toString().contains(token, ignoreCase = true)
        }
    }
}
