/*
 * Serializable recurrence modes: never, always, or on a specific schedule.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class PaymentRecurrencyType: Serializable {
    NEVER,
    ALWAYS,
    SPECIFIC_SCHEDULE
}
