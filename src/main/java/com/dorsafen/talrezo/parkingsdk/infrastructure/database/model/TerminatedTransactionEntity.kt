package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per terminated session; the table's row count is the number of unseen terminations.
 */
@Entity(tableName = "TerminatedTransaction")
data class TerminatedTransactionEntity(
    @PrimaryKey val id: Long
)
