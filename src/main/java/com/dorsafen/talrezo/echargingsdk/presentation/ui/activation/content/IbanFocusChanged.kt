/*
 * Handles focus changes on the IBAN field in the same way as the e-mail handler. If the field was
 * focused before this event, it clears the IBAN clear-error flag and validates all four form
 * values. Only then does it store the new focus state. Storing it first would make validation run
 * when focus is gained instead of lost.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class IbanFocusChanged(
    private val onValidateForm: (String, String?, String?, Boolean) -> Unit,
    private val name: MutableState<String>,
    private val isIbanFieldFocusedDelegate: MutableState<Boolean>,
    private val isClearIbanErrorDelegate: MutableState<Boolean>,
    private val ibanDelegate: MutableState<String?>,
    private val emailDelegate: MutableState<String?>,
    private val isPreWarningValidDelegate: MutableState<Boolean>,
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        // Revalidate when a previously focused field changes its focus state.
        if (isIbanFieldFocusedDelegate.value) {
            // Cleared before validation so that errors produced by onValidateForm are allowed to
            // show again.
            isClearIbanErrorDelegate.value = false
            onValidateForm(
                name.value,
                ibanDelegate.value,
                emailDelegate.value,
                isPreWarningValidDelegate.value,
            )
        }
        isIbanFieldFocusedDelegate.value = it.isFocused
    }
}
