/*
 * Builds each next recover-password screen state as an immutable copy, so callers must replace the
 * state they hold with the returned value. Most helpers cast the receiver to one specific step
 * (EmailStep, ConfirmEmailStep or PasswordStep) and throw ClassCastException in any other step, so
 * they may only be called while that step is current. Submitting sets isSubmitting and clears
 * showError. displayError later turns the error on and, for the email and password steps, clears
 * isSubmitting. Only displayConfirmEmail and setSuccessStep switch to a different step, and they
 * do so from any state.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

/**
 * The receiver's fields are ignored. Fields not passed here, such as isResend, take
 * ConfirmEmailStep's constructor defaults.
 */
fun RecoverPasswordUiState.displayConfirmEmail(email: String): RecoverPasswordUiState {
    return RecoverPasswordUiState.ConfirmEmailStep(
        email = email,
        showError = false
    )
}

/**
 * The isButtonEnabled argument is stored as isEmailValid, and any earlier error is cleared as the
 * user edits.
 */
fun RecoverPasswordUiState.setEmailValid(isButtonEnabled: Boolean, email: String): RecoverPasswordUiState {
    return (this as RecoverPasswordUiState.EmailStep).copy(
        email = email,
        isEmailValid = isButtonEnabled,
        showError = false
    )
}

fun RecoverPasswordUiState.submitSendEmail(): RecoverPasswordUiState {
    return (this as RecoverPasswordUiState.EmailStep).copy(
        showError = false,
        isSubmitting = true
    )
}

fun RecoverPasswordUiState.submitResendEmail(): RecoverPasswordUiState {
    return (this as RecoverPasswordUiState.ConfirmEmailStep).copy(
        showError = false
    )
}

/**
 * ConfirmEmailStep only gets the error flag set. Any other state, such as SuccessStep, is returned
 * unchanged.
 */
fun RecoverPasswordUiState.displayError(): RecoverPasswordUiState {
    return when (this) {
        is RecoverPasswordUiState.EmailStep -> {
            this.copy(
                showError = true,
                isSubmitting = false
            )
        }

        is RecoverPasswordUiState.ConfirmEmailStep -> {
            this.copy(
                showError = true
            )
        }

        is RecoverPasswordUiState.PasswordStep -> {
            this.copy(
                showError = true,
                isSubmitting = false
            )
        }

        else -> this
    }
}

/**
 * Only the two email steps carry an address, so this is null for PasswordStep, SuccessStep or any
 * other state.
 */
val RecoverPasswordUiState.email: String?
    get() = when (this) {
        is RecoverPasswordUiState.EmailStep -> this.email
        is RecoverPasswordUiState.ConfirmEmailStep -> this.email
        else -> null
    }

/**
 * Clears any error and sets isResend. A later displayConfirmEmail builds a fresh ConfirmEmailStep
 * in which isResend is back at its default.
 */
fun RecoverPasswordUiState.disableResend(): RecoverPasswordUiState {
    return (this as RecoverPasswordUiState.ConfirmEmailStep).copy(
        showError = false,
        isResend = true
    )
}

/**
 * All four guideline flags are overwritten from guidelines. For example, isValidRange=true with
 * containsNumber=false is stored exactly like that, whatever the flags were before.
 */
fun RecoverPasswordUiState.validateNewPassword(
    newPassword: String,
    guidelines: PasswordGuideline,
    showConfirmFieldError: Boolean
): RecoverPasswordUiState {
    val step = this as RecoverPasswordUiState.PasswordStep
    return step.copy(
        newPassword = newPassword,
        passwordGuidelines = step.passwordGuidelines.copy(
            isValidRange = guidelines.isValidRange,
            containsNumber = guidelines.containsNumber,
            containsLetter = guidelines.containsLetter,
            passwordsMatch = guidelines.passwordsMatch
        ),
        showConfirmFieldError = showConfirmFieldError
    )
}

/**
 * Unlike validateNewPassword, only passwordsMatch is taken from guidelines. The range, letter and
 * number flags keep their previous values.
 */
fun RecoverPasswordUiState.validateConfirmPassword(
    newConfirmPassword: String,
    guidelines: PasswordGuideline,
    showConfirmFieldError: Boolean
): RecoverPasswordUiState {
    val step = this as RecoverPasswordUiState.PasswordStep
    return step.copy(
        newConfirmPassword = newConfirmPassword,
        passwordGuidelines = step.passwordGuidelines.copy(
            passwordsMatch = guidelines.passwordsMatch
        ),
        showConfirmFieldError = showConfirmFieldError
    )
}

fun RecoverPasswordUiState.getNewPassword(): String {
    return (this as RecoverPasswordUiState.PasswordStep).newPassword
}

fun RecoverPasswordUiState.getNewConfirmPassword(): String {
    return (this as RecoverPasswordUiState.PasswordStep).newConfirmPassword
}

fun RecoverPasswordUiState.submitPassword(): RecoverPasswordUiState {
    return (this as RecoverPasswordUiState.PasswordStep).copy(
        showError = false,
        isSubmitting = true
    )
}

/**
 * This reads the stored flags, so it reflects the last validate call. A password that passes the
 * range, letter and number checks but has a different confirmation still gives false through
 * passwordsMatch.
 */
fun RecoverPasswordUiState.isNewPasswordValid(): Boolean {
    return (this as RecoverPasswordUiState.PasswordStep).passwordGuidelines.run {
        isValidRange &&
                containsLetter &&
                containsNumber &&
                passwordsMatch
    }
}

fun RecoverPasswordUiState.setSuccessStep(): RecoverPasswordUiState {
    return RecoverPasswordUiState.SuccessStep
}
