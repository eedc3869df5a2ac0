/*
 * Serializable record of one parking transaction: a type tag, an optional session or pass, an
 * expiry flag and an optional end date.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable
import java.util.Date

public data class ParkingTransactionModel(
    val id: Long,
    val transactionType: TransactionType,
    val session: SessionTransactionModel? = null,
    val pass: PassTransactionModel? = null,
    val expired: Boolean = false,
    val endDate: Date? = null,
) : Serializable
