/*
 * Models the change-password screen as loading, success, the editable form, or an error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

sealed class ChangePasswordUiState {

    data object Loading: ChangePasswordUiState()
    data object Success: ChangePasswordUiState()
    /**
     * Every field has a default, so Data() is an empty form with a default guideline.
     */
    data class Data(
        val oldPassword: String = "",
        val newPassword: String = "",
        val confirmationPassword: String = "",
        val passwordGuideline: PasswordGuideline = PasswordGuideline(),
    ): ChangePasswordUiState()

    /**
     * Both fields default, giving an error of type NONE with no message.
     */
    data class Error(
        val errorType: ChangePasswordErrorType = ChangePasswordErrorType.NONE,
        val errorMessage: String? = null,
    ): ChangePasswordUiState()
}
