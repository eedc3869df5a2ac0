/*
 * Handles focus changes on the e-mail field and validates the form when the field leaves focus. It
 * reads the stored focus flag before overwriting it, so validation depends on the previous state.
 * For example, true to false validates and then stores false, while false to true only stores
 * true. A repeated focused event also validates. It resets the clear-error flag that
 * EmailValueChanged raises while typing.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class EmailFocusChanged(
    private val onValidateForm: (String, String?, String?, Boolean) -> Unit,
    private val name: MutableState<String>,
    private val isEmailFieldFocusedDelegate: MutableState<Boolean>,
    private val isClearEmailErrorDelegate: MutableState<Boolean>,
    private val ibanDelegate: MutableState<String?>,
    private val emailDelegate: MutableState<String?>,
    private val isPreWarningValidDelegate: MutableState<Boolean>,
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        // Revalidate when a previously focused field changes its focus state.
        if (isEmailFieldFocusedDelegate.value) {
            // Cleared before validation so that errors produced by onValidateForm are allowed to
            // show again.
            isClearEmailErrorDelegate.value = false
            onValidateForm(
                name.value,
                ibanDelegate.value,
                emailDelegate.value,
                isPreWarningValidDelegate.value,
            )
        }
        isEmailFieldFocusedDelegate.value = it.isFocused
    }
}
