/*
 * Copies a payment schedule's from and to values between the API response and the domain model in
 * both directions, with no conversion, so each direction undoes the other.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentScheduleModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PaymentScheduleApiResponse
import javax.inject.Inject

class PaymentScheduleMapper @Inject constructor() {
    fun mapToPaymentScheduleModel(entity: PaymentScheduleApiResponse): PaymentScheduleModel =
        PaymentScheduleModel(
            from = entity.from,
            to = entity.to
        )

    fun mapToPaymentScheduleApiResponse(entity: PaymentScheduleModel): PaymentScheduleApiResponse =
        PaymentScheduleApiResponse(
            from = entity.from,
            to = entity.to
        )
}
