/*
 * A short benefits snapshot with the current balance, where the expiring voucher count and
 * expiring amount may be null.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable
import java.math.BigDecimal

data class BenefitsSummaryModel(
    val currentBalance: BigDecimal,
    val expiringVouchersCount: Int?,
    val expiringBalance: BigDecimal?
): Serializable
