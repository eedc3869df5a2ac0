/*
 * Converts remote payment info into the domain entity. The status string becomes a
 * PaymentStatusEntity, PaymentMethodMapper maps the payment method, and the payment date is passed
 * through as received.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentInfoEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.paymentmethods.PaymentMethodMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.PaymentInfoRemoteEntity
import javax.inject.Inject

class PaymentInfoMapper @Inject constructor(
    private val paymentMethodMapper: PaymentMethodMapper
) {
    /**
     * Named arguments are evaluated in the order written, so an unknown status string makes
     * valueOf throw IllegalArgumentException before the payment method is mapped.
     */
    fun mapToPaymentInfoEntity(
        entity: PaymentInfoRemoteEntity
    ) = PaymentInfoEntity(
        status = PaymentStatusEntity.valueOf(entity.status),
        paymentMethod = paymentMethodMapper.mapToPaymentMethodEntity(entity.paymentMethod),
        paymentDate = entity.paymentDate
    )
}
