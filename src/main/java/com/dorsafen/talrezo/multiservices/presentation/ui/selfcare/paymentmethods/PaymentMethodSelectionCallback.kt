/*
 * Adapts a one-argument selection handler into a no-argument click action by binding the payment
 * method it reports.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

internal class PaymentMethodSelectionCallback(
    private val onNewPaymentMethodSelected: (PaymentMethodModel) -> Unit,
    private val paymentMethod: PaymentMethodModel
) : () -> Unit {
    override fun invoke() {
        onNewPaymentMethodSelected(paymentMethod)
    }
}
