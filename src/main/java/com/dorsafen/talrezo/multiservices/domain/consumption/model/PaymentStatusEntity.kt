/*
 * Type of PaymentInfoEntity.status; here WAITING_CONFIRMATION comes second, unlike in
 * PaymentStatus.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

enum class PaymentStatusEntity {
    PAID,
    WAITING_CONFIRMATION,
    NOT_PAID
}
