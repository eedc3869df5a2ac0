/*
 * Serializable payment method kinds, with OTHER covering anything besides cards and direct debit.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class PaymentMethodType: Serializable {
    CREDIT_CARD,
    DEBIT_CARD,
    DIRECT_DEBIT,
    OTHER
}
