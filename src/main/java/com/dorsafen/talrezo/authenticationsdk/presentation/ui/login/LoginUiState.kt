/*
 * Models login UI state as one of four fixed cases.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

sealed class LoginUiState {
    data object None : LoginUiState()

    data object Loading : LoginUiState()

    data object Logged : LoginUiState()

    /**
     * The error text may be null.
     */
    data class Error(
        val message: String?
    ) : LoginUiState()
}
