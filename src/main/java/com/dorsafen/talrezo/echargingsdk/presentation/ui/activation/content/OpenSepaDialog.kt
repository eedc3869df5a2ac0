/*
 * Shows the SEPA dialog by setting the shared visibility flag that CloseSepaDialog resets.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class OpenSepaDialog(
    private val showSEPADialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showSEPADialog.value = true
    }
}
