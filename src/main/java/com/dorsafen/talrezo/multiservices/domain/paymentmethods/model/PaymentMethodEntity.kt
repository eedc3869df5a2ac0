/*
 * Serializable value describing one payment method by its reference and type, with an optional
 * description and IBAN that default to null.
 */
package com.dorsafen.talrezo.multiservices.domain.paymentmethods.model

import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import java.io.Serializable

data class PaymentMethodEntity(
    val reference: String,
    val method: PaymentMethodTypeEntity,
    val description: String?= null,
    val iban: String?= null,
): Serializable
