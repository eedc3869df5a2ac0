package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.extension

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType

/**
 * Extension function to check if payment plan type is monthly.
 */
internal fun PaymentPlanType.isMonthly(): Boolean = this == PaymentPlanType.MONTHLY

/**
 * Extension function to check if payment plan type is annually.
 */
internal fun PaymentPlanType.isAnnually(): Boolean = this == PaymentPlanType.ANNUALLY
