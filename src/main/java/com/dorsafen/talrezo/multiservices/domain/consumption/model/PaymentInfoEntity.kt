package com.dorsafen.talrezo.multiservices.domain.consumption.model

import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import java.io.Serializable
import java.util.Date

/**
 * @param status is one of the values:
 * - `PAID` when the payment was paid
 * - `NOT_PAID` when the payment was not paid
 * - `WAITING_CONFIRMATION` when the payment is waiting
 * confirmation
 * */
data class PaymentInfoEntity(
    val status: PaymentStatusEntity,
    val paymentMethod: PaymentMethodEntity,
    val paymentDate : Date?
): Serializable
