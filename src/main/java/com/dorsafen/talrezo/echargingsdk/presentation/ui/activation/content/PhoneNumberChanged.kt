/*
 * Stores each edited phone number in shared state and sets the error-clearing flag.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

internal class PhoneNumberChanged(
    private val phoneNumber: MutableState<String>,
    private val isClearPhoneNumberError: MutableState<Boolean>,
): (String) -> Unit {
    override fun invoke(value: String) {
        phoneNumber.value = value
        // The focus handler sets this back to false before it validates.
        isClearPhoneNumberError.value = true
    }
}
