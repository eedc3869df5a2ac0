/*
 * Payment plan kinds whose value equals the constant's name. Only MONTHLY and ANNUALLY have check
 * helpers.
 */
package com.dorsafen.talrezo.multiservices.domain.account.model

import java.io.Serializable

enum class PaymentPlanEntity(val value: String) : Serializable {
    NONE("NONE"),
    MONTHLY("MONTHLY"),
    ANNUALLY("ANNUALLY"),
    ONE_TIME("ONE_TIME");

    fun isMonthly(): Boolean {
        return this == MONTHLY
    }

    fun isAnnually(): Boolean {
        return this == ANNUALLY
    }
}
