/*
 * Models the modalities screen state with an optional search query, which is read and replaced
 * through extension helpers that cast the state to Data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities

sealed class ModalitiesUiState {
    data class Data(val search : String ? = null) : ModalitiesUiState()
}

fun ModalitiesUiState.updateSearchQuery(query: String) : ModalitiesUiState = (this as ModalitiesUiState.Data).copy(search = query)
val ModalitiesUiState.searchQuery: String? get() = (this as ModalitiesUiState.Data).search
