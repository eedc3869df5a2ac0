/*
 * Hides the SEPA dialog by setting its shared visibility flag to false.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class CloseSepaDialog(
    private val showSEPADialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showSEPADialog.value = false
    }
}
