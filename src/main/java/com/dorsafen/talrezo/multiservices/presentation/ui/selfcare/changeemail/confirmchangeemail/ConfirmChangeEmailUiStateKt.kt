/*
 * Pure transitions that each return a new screen state from the current one; the ViewModel applies
 * them in the order password entry, submit, then error or success.
 */
@file:JvmName("ConfirmChangeEmailUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail

// --- State transitions ---

internal fun ConfirmChangeEmailUiState.setPassword(password: String): ConfirmChangeEmailUiState {
    // Enabling depends only on emptiness: "" disables the button, and any single character such as
    // "a" enables it.
    val isButtonEnabled = password.isNotEmpty()
    return if (this is ConfirmChangeEmailUiState.Data) {
        copy(
            password = password,
            isButtonEnabled = isButtonEnabled,
        )
    } else {
        // Leaving Success starts a new form with default error and loading values.
        ConfirmChangeEmailUiState.Data(
            password = password,
            isButtonEnabled = isButtonEnabled,
        )
    }
}

internal fun ConfirmChangeEmailUiState.submitConfirmation(): ConfirmChangeEmailUiState =
    if (this is ConfirmChangeEmailUiState.Data) {
        copy(errorMessage = null, isLoading = true)
    } else {
        ConfirmChangeEmailUiState.Data(errorMessage = null, isLoading = true)
    }

internal fun ConfirmChangeEmailUiState.displayConfirmEmailError(errorMessage: String?): ConfirmChangeEmailUiState =
    if (this is ConfirmChangeEmailUiState.Data) {
        // Password and button flag are kept, so the user can retry after the error.
        copy(errorMessage = errorMessage, isLoading = false)
    } else {
        ConfirmChangeEmailUiState.Data(errorMessage = errorMessage, isLoading = false)
    }

internal fun ConfirmChangeEmailUiState.displaySuccess(): ConfirmChangeEmailUiState =
    ConfirmChangeEmailUiState.Success

// --- Helpers ---

internal fun ConfirmChangeEmailUiState.getPassword(): String? =
    (this as? ConfirmChangeEmailUiState.Data)?.password
