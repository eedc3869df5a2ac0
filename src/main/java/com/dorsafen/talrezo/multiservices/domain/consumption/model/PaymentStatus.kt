/*
 * Three payment states, the same constants as PaymentStatusEntity but ordered differently, so
 * their ordinals differ.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

enum class PaymentStatus: Serializable {
    PAID,
    NOT_PAID,
    WAITING_CONFIRMATION
}
