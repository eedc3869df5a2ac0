/*
 * Holds a benefits balance: the current and earned amounts, an optional expiring amount with its
 * date, and an optional transaction summary.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class BenefitsBalanceModel(
    val currentBalance: BigDecimal,
    val earnedBalance: BigDecimal,
    val expiringBalance: BigDecimal?,
    val expiringBalanceDate: Date?,
    val transactions: BenefitsTransactionSummaryModel?
): Serializable
