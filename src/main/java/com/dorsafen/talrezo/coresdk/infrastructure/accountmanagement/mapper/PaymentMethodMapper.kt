/*
 * Maps payment method responses to domain models, either a whole page through the mapItems hook of
 * PageEntityMapper or one response through the public mapToPaymentMethodModel. mapItems calls
 * mapToPaymentMethodModel for each item in order.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PaymentMethodApiResponse

import javax.inject.Inject

class PaymentMethodMapper @Inject constructor() : PageEntityMapper<List<PaymentMethodApiResponse>, List<PaymentMethodModel>>() {

    override fun mapItems(apiPage: ApiPage<List<PaymentMethodApiResponse>>): List<PaymentMethodModel> {
        return apiPage.items.map {
            mapToPaymentMethodModel(it)
        }
    }

    /**
     * method is parsed with PaymentMethodType.valueOf, so an unrecognized string throws, and
     * inside a page that fails the whole page. reference, description and iban are copied as they
     * are.
     */
    fun mapToPaymentMethodModel(entity: PaymentMethodApiResponse) =
        PaymentMethodModel(
            reference = entity.reference,
            method = PaymentMethodType.valueOf(entity.method),
            description = entity.description,
            iban = entity.iban
        )

}
