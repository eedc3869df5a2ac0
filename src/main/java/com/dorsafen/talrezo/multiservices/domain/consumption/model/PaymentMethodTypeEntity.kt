/*
 * Lists payment method kinds, each carrying a string value identical to its constant name.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

enum class PaymentMethodTypeEntity(val value: String): Serializable {
    CREDIT_CARD("CREDIT_CARD"),
    DEBIT_CARD("DEBIT_CARD"),
    DIRECT_DEBIT("DIRECT_DEBIT"),
    OTHER("OTHER")
}
