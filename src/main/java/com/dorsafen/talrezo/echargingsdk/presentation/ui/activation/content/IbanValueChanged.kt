/*
 * Stores each typed IBAN and raises the clear-error flag, which suppresses errors until the next
 * focus loss.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class IbanValueChanged(
    private val ibanDelegate: MutableState<String?>,
    private val isClearIbanErrorDelegate: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        ibanDelegate.value = it
        isClearIbanErrorDelegate.value = true
    }
}
