/*
 * Builds TerminatedTransactionEntity rows that hold only a transaction id. They come either from
 * one session model or from a list of ids, which becomes an array in the same order; an empty list
 * gives an empty array.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.TerminatedTransactionEntity
import javax.inject.Inject

internal class TerminatedTransactionCountMapper @Inject constructor() {

    fun mapToTerminatedTransactionEntity(
        sessionTransactionModel: SessionTransactionModel
    ): TerminatedTransactionEntity = TerminatedTransactionEntity(sessionTransactionModel.id)

    fun mapToTerminatedTransactionEntityArray(
        ids: List<Long>
    ) = ids.map(::TerminatedTransactionEntity).toTypedArray()

}
