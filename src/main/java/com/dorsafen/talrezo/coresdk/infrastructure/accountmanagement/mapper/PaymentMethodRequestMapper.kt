/*
 * Converts payment method requests both ways between the API-layer request and the domain request.
 * Every field is copied unchanged except the method, which is an enum constant name string on the
 * API side and a PaymentMethodType in the domain.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.PaymentMethodApiRequest
import javax.inject.Inject

class PaymentMethodRequestMapper @Inject constructor() {
    /**
     * Throws IllegalArgumentException when the method string is not exactly the name of a
     * PaymentMethodType constant, because valueOf is case-sensitive; a lowercase variant of a
     * valid name fails, for example.
     */
    fun mapToPaymentMethodRequest(entity: PaymentMethodApiRequest): PaymentMethodRequest =
        PaymentMethodRequest(
            method = PaymentMethodType.valueOf(entity.method),
            ownerName = entity.ownerName,
            iban = entity.iban,
            email = entity.email,
            emailDebitWarning = entity.emailDebitWarning,
            amountThreshold = entity.amountThreshold,
            country = entity.country
        )

    /**
     * Writing the enum's name gives a string that mapToPaymentMethodRequest turns back into the
     * same constant, so the two methods undo each other.
     */
    fun mapToPaymentMethodApiRequest(entity: PaymentMethodRequest): PaymentMethodApiRequest =
        PaymentMethodApiRequest(
            method = entity.method.name,
            ownerName = entity.ownerName,
            iban = entity.iban,
            email = entity.email,
            emailDebitWarning = entity.emailDebitWarning,
            amountThreshold = entity.amountThreshold,
            country = entity.country
        )
}
