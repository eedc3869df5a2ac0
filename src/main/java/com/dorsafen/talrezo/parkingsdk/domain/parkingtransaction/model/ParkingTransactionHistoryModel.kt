/*
 * Serializable record of one past parking transaction; the text fields and fee are required, while
 * the begin and end times may be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable
import java.util.Date

data class ParkingTransactionHistoryModel(
    val transactionType: TransactionType,
    val street: String,
    val zone: String,
    val title: String,
    val fee: Double,
    val licensePlate: String,
    val beginDateTime: Date?,
    val endDateTime: Date?
): Serializable
