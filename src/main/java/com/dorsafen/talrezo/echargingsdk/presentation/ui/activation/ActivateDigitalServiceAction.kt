/*
 * Turns the view model's activateDigitalService call into a plain no-argument callback for the UI.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class ActivateDigitalServiceAction(
    private val viewModel: ActivationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.activateDigitalService()
    }
}
