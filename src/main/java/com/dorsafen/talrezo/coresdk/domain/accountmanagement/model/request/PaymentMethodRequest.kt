/*
 * Describes a payment method where the owner name and email are required, while the IBAN,
 * debit-warning flag, amount threshold and country may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import java.io.Serializable

data class PaymentMethodRequest(
    val method: PaymentMethodType,
    val ownerName: String,
    val iban: String?,
    val email: String,
    val emailDebitWarning: Boolean?,
    val amountThreshold: Long?,
    val country: String?
) : Serializable
