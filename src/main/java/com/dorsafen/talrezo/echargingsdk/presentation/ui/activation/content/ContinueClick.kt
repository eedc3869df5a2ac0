/*
 * Adapts a no-argument click into the continue handler, passing the phone number.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

internal class ContinueClick(
    private val onContinueClick: (String) -> Unit,
    private val phoneNumber: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // The state is read on each click, so the latest typed number is sent.
        onContinueClick(phoneNumber.value)
    }
}
