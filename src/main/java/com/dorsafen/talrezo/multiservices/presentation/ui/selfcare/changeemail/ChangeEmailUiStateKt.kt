/*
 * Implements the screen's state transitions: each function returns a copy of Data with a few
 * fields changed, and the when needs no else because Data is the only subclass. Typical order is
 * setEmail and setConfirmationEmail on input, reduce for validation, then submitEmail to start
 * loading. displayVerifyEmail, displayEmailError or displaySnackbarError ends loading. Most
 * transitions clear dialogConfiguration and showSnackBar so a dialog or snackbar already shown
 * does not appear again. The JvmName annotation fixes the generated Java class name.
 */
@file:JvmName("ChangeEmailUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.model.DialogConfiguration

/**
 * Only stores validation results computed by the caller; it checks nothing itself.
 */
fun ChangeEmailUiState.reduce(
    isValidEmail: Boolean,
    isValidConfirmEmail: Boolean,
    areEmailsIdentical: Boolean,
): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = null,
            isValidEmail = isValidEmail,
            isValidConfirmEmail = isValidConfirmEmail,
            areEmailsIdentical = areEmailsIdentical,
            showSnackBar = false
        )
    }
}

/**
 * Only this transition changes displayAlert, and it leaves the dialog and snackbar flags as they
 * are.
 */
fun ChangeEmailUiState.shouldDisplayAlert(displayAlert: Boolean): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            displayAlert = displayAlert
        )
    }
}

fun ChangeEmailUiState.setEmail(email: String?): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = null,
            email = email,
            showSnackBar = false
        )
    }
}

fun ChangeEmailUiState.setConfirmationEmail(confirmationEmail: String): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = null,
            confirmationEmail = confirmationEmail,
            showSnackBar = false
        )
    }
}

/**
 * isLoading stays true until one of the three display transitions below resets it.
 */
fun ChangeEmailUiState.submitEmail(isResend: Boolean): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = null,
            showSnackBar = false,
            isLoading = true,
            isResend = isResend
        )
    }
}

/**
 * Keeps currentViewState, so the user stays on the current view with the error dialog.
 */
fun ChangeEmailUiState.displayEmailError(dialogConfiguration: DialogConfiguration): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = dialogConfiguration,
            showSnackBar = false,
            isLoading = false
        )
    }
}

/**
 * Switches to EMAIL_VERIFICATION and raises the success snackbar.
 */
fun ChangeEmailUiState.displayVerifyEmail(): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            dialogConfiguration = null,
            showSnackBar = true,
            isLoading = false,
            currentViewState = ChangeEmailViewType.EMAIL_VERIFICATION
        )
    }
}

/**
 * Unlike the others, it keeps dialogConfiguration and showSnackBar, and no transition here resets
 * showSnackBarError.
 */
fun ChangeEmailUiState.displaySnackbarError(): ChangeEmailUiState {
    return when(this) {
        is ChangeEmailUiState.Data -> this.copy(
            showSnackBarError = true,
            isLoading = false
        )
    }
}

fun ChangeEmailUiState.getEmail(): String? = (this as? ChangeEmailUiState.Data)?.email

/**
 * Yields an empty string rather than null when nothing has been entered.
 */
val ChangeEmailUiState.confirmationEmail: String
    get() = (this as? ChangeEmailUiState.Data)?.confirmationEmail.orEmpty()
