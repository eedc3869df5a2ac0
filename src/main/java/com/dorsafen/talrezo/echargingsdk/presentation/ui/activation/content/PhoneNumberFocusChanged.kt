/*
 * Validates the phone number on any focus event that arrives while the field is recorded as
 * focused, then records the new focus. It shares the number and the error-clearing flag with the
 * text-change handler.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class PhoneNumberFocusChanged(
    private val onValidatePhoneNumber: (String) -> Unit,
    private val isPhoneNumberFieldFocused: MutableState<Boolean>,
    private val isClearPhoneNumberError: MutableState<Boolean>,
    private val phoneNumber: MutableState<String>,
): (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Validate the number when the field loses a focus it previously had
        if (isPhoneNumberFieldFocused.value) {
            isClearPhoneNumberError.value = false
            onValidatePhoneNumber(phoneNumber.value)
        }
        // This is updated last, so the check above sees the focus recorded by the previous event.
        isPhoneNumberFieldFocused.value = focusState.isFocused
    }
}
