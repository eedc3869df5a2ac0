/*
 * Models the walkthrough screen as initializing, showing data with update and error flags, or
 * complete with optional coordinates and feature strings.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough

sealed class WalkthroughUiState {
    data object Initializing : WalkthroughUiState()
    data class Data(
        val isUpdating: Boolean = false,
        val isError: Boolean = false
    ) : WalkthroughUiState()

    data class Complete(
        val coordinates: String? = null,
        val feature: String? = null
    ) : WalkthroughUiState()
}

/**
 * Works only on Data, because the cast throws ClassCastException for Initializing or Complete. It
 * also clears any earlier error.
 */
fun WalkthroughUiState.setUpdatingPreference(): WalkthroughUiState = (this as WalkthroughUiState.Data).copy(
    isUpdating = true,
    isError = false
)

fun WalkthroughUiState.setErrorUpdating(): WalkthroughUiState = (this as WalkthroughUiState.Data).copy(
    isUpdating = false,
    isError = true
)
