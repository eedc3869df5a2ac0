/*
 * Four states, each carrying the fields one step of the recover password screen needs to render.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

sealed class RecoverPasswordUiState {
    /**
     * email is nullable here, unlike the later steps, so no entry yet differs from an empty one.
     */
    data class EmailStep(
        val email: String? = null,
        val isEmailValid: Boolean = false,
        val showError: Boolean = false,
        val isSubmitting: Boolean = false
    ) : RecoverPasswordUiState()

    data class ConfirmEmailStep(
        val email: String = "",
        val showError: Boolean = false,
        val isResend: Boolean = false
    ) : RecoverPasswordUiState()

    /**
     * Guidelines start with each rule unmet but passwords matching, per PasswordGuideline
     * defaults.
     */
    data class PasswordStep(
        val newPassword: String = "",
        val newConfirmPassword: String = "",
        val passwordGuidelines: PasswordGuideline = PasswordGuideline(),
        val showError: Boolean = false,
        val isSubmitting: Boolean = false,
        val showConfirmFieldError: Boolean = false,
    ) : RecoverPasswordUiState()

    /**
     * Carries no data, so one shared instance serves as this state.
     */
    data object SuccessStep : RecoverPasswordUiState()
}
