/*
 * Serializable payment method identified by a required reference and type; description and iban
 * may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import java.io.Serializable

data class PaymentMethodModel(
    val reference: String,
    val method: PaymentMethodType,
    val description: String?,
    val iban: String?
) : Serializable
