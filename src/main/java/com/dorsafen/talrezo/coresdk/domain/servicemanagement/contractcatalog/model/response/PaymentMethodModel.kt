/*
 * Describes one payment method with a required reference and type, plus an optional description,
 * IBAN and state.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import java.io.Serializable

/**
 * Because state is nullable, callers must handle a missing state separately from VALID or INVALID.
 */
data class PaymentMethodModel(
    val reference: String,
    val method: PaymentMethodType,
    val description: String?,
    val iban: String?,
    val state: PaymentMethodState?
): Serializable
