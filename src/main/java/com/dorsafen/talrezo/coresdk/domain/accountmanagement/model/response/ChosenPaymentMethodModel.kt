/*
 * Serializable payment choice holding an optional reference and an optional new payment method
 * request.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import java.io.Serializable

data class ChosenPaymentMethodModel(
    val reference: String?,
    val newPaymentMethod: PaymentMethodRequest?
) : Serializable
