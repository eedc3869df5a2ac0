/*
 * Exposes the view model's form check as a four argument function value; each call passes billing
 * type, tax, floor and terms acceptance through in order.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class ValidateFormReference(
    private val viewModel: ActivationViewModel
) : (
    String, String, String, Boolean
) -> Unit {
    override fun invoke(
        billingType: String,
        billingTax: String,
        floor: String,
        ownerAcceptTerms: Boolean
    ) {
        viewModel.validateForm(
            billingType,
            billingTax,
            floor,
            ownerAcceptTerms
        )
    }
}
