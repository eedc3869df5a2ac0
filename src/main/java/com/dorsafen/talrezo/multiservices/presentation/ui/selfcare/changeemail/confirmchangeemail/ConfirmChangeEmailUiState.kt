/*
 * Models the confirm-change-email screen as either an editable form with password, error and
 * loading flags, or a terminal Success state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail

sealed class ConfirmChangeEmailUiState {
    data class Data(
        val errorMessage: String? = null,
        val password: String = "",
        val isLoading: Boolean = false,
        val isButtonEnabled: Boolean = false,
    ) : ConfirmChangeEmailUiState()

    data object Success : ConfirmChangeEmailUiState()
}
