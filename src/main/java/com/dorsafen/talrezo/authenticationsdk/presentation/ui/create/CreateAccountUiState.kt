/*
 * Holds the create-account screen state in one Data variant whose defaults describe a fresh
 * screen: NIF confirmation step, no client, nothing submitting, no error.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel

sealed class CreateAccountUiState {

    data class Data(
        val viewType: CreateAccountViewType = CreateAccountViewType.CONFIRM_NIF,
        val client: ClientValidationModel? = null,
        val isNifValid: Boolean = false,
        val isSubmitting: Boolean = false,
        val showError: Boolean = false,
    ) : CreateAccountUiState()

}
