/*
 * Models the walkthrough screen as initializing, interactive with update and error flags, or
 * complete with optional results; the extensions below switch those flags.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough

sealed class WalkthroughUiState {
    data object Initializing : WalkthroughUiState()

    data class Data(
        val isUpdating: Boolean = false,
        val isError: Boolean = false,
    ) : WalkthroughUiState()

    data class Complete(
        val isTerminate: Boolean? = null,
        val offers: String? = null,
        val coordinates: String? = null,
        val isInvalidDocuments: Boolean? = null
    ) : WalkthroughUiState()
}

/**
 * The receiver must be Data, otherwise the cast throws ClassCastException.
 */
fun WalkthroughUiState.setUpdatingPreference(): WalkthroughUiState {
    return (this as WalkthroughUiState.Data).copy(
            isUpdating = true,
            isError = false
    )
}

/**
 * Same Data-only precondition; after either extension, updating and error are never both true.
 */
fun WalkthroughUiState.setErrorUpdating(): WalkthroughUiState {
    return (this as WalkthroughUiState.Data).copy(
        isUpdating = false,
        isError = true
    )
}
