/*
 * Enumerates the four payment method kinds stored in PaymentMethodModel.method.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums

import java.io.Serializable

enum class PaymentMethodType : Serializable {
    CREDIT_CARD, DEBIT_CARD, DIRECT_DEBIT, OTHER
}
