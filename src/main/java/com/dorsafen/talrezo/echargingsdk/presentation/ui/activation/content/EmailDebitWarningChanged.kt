/*
 * Stores the new e-mail debit warning choice and clears any amount threshold, so every toggle
 * discards a previously entered threshold.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class EmailDebitWarningChanged(
    private val amountThreshold: MutableState<Long?>,
    private val emailDebitWarningDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        emailDebitWarningDelegate.value = it
        amountThreshold.value = null
    }
}
