/*
 * Serializable payment plan cadences, with NONE as an explicit value for having no plan.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class PaymentPlanType: Serializable {
    NONE, MONTHLY, ANNUALLY, ONE_TIME
}
