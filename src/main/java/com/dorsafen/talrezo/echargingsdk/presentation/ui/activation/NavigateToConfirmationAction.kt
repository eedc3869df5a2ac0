/*
 * Wraps the view model's navigateToConfirmation as a no-argument callback the UI can hold.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class NavigateToConfirmationAction(
    private val viewModel: ActivationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigateToConfirmation()
    }
}
