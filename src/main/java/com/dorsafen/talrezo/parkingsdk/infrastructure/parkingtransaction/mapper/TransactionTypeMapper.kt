/*
 * Turns a type string into TransactionType by exact, case-sensitive enum name; unknown names throw
 * IllegalArgumentException.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import javax.inject.Inject

internal class TransactionTypeMapper @Inject constructor() {
    fun mapToTransactionType(type: String): TransactionType = TransactionType.valueOf(type)
}
