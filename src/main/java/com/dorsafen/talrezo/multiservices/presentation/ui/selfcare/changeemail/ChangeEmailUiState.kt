/*
 * Holds the change-email screen state as a single immutable Data variant, copied on each change,
 * with flags for validation, loading, snackbars, alert and which view is shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.model.DialogConfiguration

sealed class ChangeEmailUiState {

    /**
     * Starts on INSERT_NEW_EMAIL with nothing validated, loading or shown; email starts null while
     * confirmationEmail starts empty.
     */
    data class Data(
        val dialogConfiguration: DialogConfiguration? = null,
        val email: String? = null,
        val confirmationEmail: String = "",
        val isValidEmail: Boolean = false,
        val isValidConfirmEmail: Boolean = false,
        val areEmailsIdentical: Boolean = false,
        val showSnackBar: Boolean = false,
        val showSnackBarError: Boolean = false,
        val isLoading: Boolean = false,
        val isResend: Boolean = false,
        val displayAlert: Boolean = false,
        val currentViewState: ChangeEmailViewType = ChangeEmailViewType.INSERT_NEW_EMAIL
    ) : ChangeEmailUiState()
}
