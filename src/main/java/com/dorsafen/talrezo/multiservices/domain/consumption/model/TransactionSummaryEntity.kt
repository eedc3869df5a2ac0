/*
 * Immutable, serializable summary of a transaction with its identifier, cost, discount flag and
 * payment status.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Cost is a BigDecimal, which keeps decimal amounts exact.
 */
data class TransactionSummaryEntity(
    val identifier: Long,
    val description: String,
    val entryPoint: String?,
    val exitPoint: String?,
    val serviceTypeId: Int,
    val cost: BigDecimal,
    val hasDiscounts: Boolean,
    val entryDate: Date?,
    val exitDate: Date,
    val status: PaymentStatusEntity,
    val consumer: ConsumerEntity
): Serializable
