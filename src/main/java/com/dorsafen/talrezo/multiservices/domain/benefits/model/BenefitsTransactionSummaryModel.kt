/*
 * Summarises one benefits transaction. serviceTypeId is required, while the expense amount and its
 * date may be absent.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class BenefitsTransactionSummaryModel(
    val title: String,
    val description: String,
    val serviceTypeId: Int,
    val expense: BigDecimal?,
    val expenseDate: Date?
): Serializable
