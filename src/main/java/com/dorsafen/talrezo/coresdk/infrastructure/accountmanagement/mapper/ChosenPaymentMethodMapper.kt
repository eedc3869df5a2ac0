/*
 * Converts the domain payment choice into its API form: a reference plus an optional new payment
 * method, which is converted by the request mapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ChosenPaymentMethodApiResponse

import javax.inject.Inject

class ChosenPaymentMethodMapper @Inject constructor(
    private val paymentMethodRequestMapper: PaymentMethodRequestMapper
) {
    fun mapToChosenPaymentMethodApiRequest(entity: ChosenPaymentMethodModel) = with(entity) {
        ChosenPaymentMethodApiResponse(
            reference = reference,
            newPaymentMethod = newPaymentMethod?.let {
                paymentMethodRequestMapper.mapToPaymentMethodApiRequest(it)
            }
        )
    }
}
