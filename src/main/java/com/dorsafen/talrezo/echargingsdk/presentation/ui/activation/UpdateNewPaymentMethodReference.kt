/*
 * Wraps the view model as a function value that forwards each payment method request unchanged to
 * its update method.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest

internal class UpdateNewPaymentMethodReference(
    private val viewModel: ActivationViewModel
) : (PaymentMethodRequest) -> Unit {
    override fun invoke(request: PaymentMethodRequest) {
        viewModel.updateNewPaymentMethod(request)
    }
}
