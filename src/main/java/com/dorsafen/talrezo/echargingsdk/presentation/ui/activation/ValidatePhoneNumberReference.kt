/*
 * Adapts the view model's phone number check into a single string callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class ValidatePhoneNumberReference(
    private val viewModel: ActivationViewModel
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        viewModel.validatePhoneNumber(phoneNumber)
    }
}
