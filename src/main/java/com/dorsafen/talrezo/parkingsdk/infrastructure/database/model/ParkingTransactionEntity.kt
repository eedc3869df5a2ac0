/*
 * Holds one parking transaction whose session and pass records default to null, with terminated
 * defaulting to false and endDate to null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

data class ParkingTransactionEntity(
    val id: Long,
    val transactionType: String,
    val session: SessionTransactionEntity? = null,
    val pass: PassTransactionEntity? = null,
    val terminated: Boolean = false,
    val endDate: Long? = null
)
