/*
 * Enumerates the two validity states a payment method can report.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums

import java.io.Serializable

enum class PaymentMethodState : Serializable {
    VALID, INVALID
}
