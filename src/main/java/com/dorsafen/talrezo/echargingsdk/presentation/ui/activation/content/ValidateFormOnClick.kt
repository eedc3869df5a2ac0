/*
 * Validates the form on click by passing the current name, IBAN, e-mail and pre-warning values to
 * onValidateForm. The argument order matches the focus handlers. Unlike them, it leaves the
 * clear-error flags untouched.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class ValidateFormOnClick(
    private val onValidateForm: (String, String?, String?, Boolean) -> Unit,
    private val name: MutableState<String>,
    private val ibanDelegate: MutableState<String?>,
    private val emailDelegate: MutableState<String?>,
    private val isPreWarningValidDelegate: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        onValidateForm(
            name.value,
            ibanDelegate.value,
            emailDelegate.value,
            isPreWarningValidDelegate.value,
        )
    }
}
