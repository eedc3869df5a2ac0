/*
 * Converts payment method responses into domain PaymentMethodModel objects, turning the raw method
 * and state strings into enum values. mapItems applies mapToPaymentMethodModel to each item in a
 * page, and the same conversion can be called for a single response.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.PaymentMethodApiResponse
import javax.inject.Inject

internal class PaymentMethodMapper @Inject constructor() :
    PageEntityMapper<List<PaymentMethodApiResponse>, List<PaymentMethodModel>>() {

    override fun mapItems(apiPage: ApiPage<List<PaymentMethodApiResponse>>): List<PaymentMethodModel> {
        return apiPage.items.map { entity ->
            mapToPaymentMethodModel(entity)
        }
    }

    /**
     * Enum.valueOf needs an exact, case-sensitive match with a constant name and throws
     * IllegalArgumentException otherwise; inside mapItems, a single unknown value makes the whole
     * page fail to map.
     */
    fun mapToPaymentMethodModel(entity: PaymentMethodApiResponse): PaymentMethodModel {
        return PaymentMethodModel(
            reference = entity.reference,
            method = PaymentMethodType.valueOf(entity.method),
            description = entity.description,
            iban = entity.iban,
            state = PaymentMethodState.valueOf(entity.state)
        )
    }
}
