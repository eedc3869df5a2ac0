/*
 * Passes a phone number to the view model's updatePhoneNumber unchanged, including null.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class UpdatePhoneNumberAction(
    private val viewModel: ActivationViewModel
) : (String?) -> Unit {

    override fun invoke(phoneNumber: String?) {
        viewModel.updatePhoneNumber(phoneNumber)
    }
}
