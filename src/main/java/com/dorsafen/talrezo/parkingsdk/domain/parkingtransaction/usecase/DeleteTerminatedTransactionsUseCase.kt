/*
 * Removes one terminated transaction through the repository's deleteTerminateTransactions and runs
 * its upstream work on the injected dispatcher. The flow emits Unit, so a collector learns only
 * that the repository finished, not what was removed.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeleteTerminatedTransactionsUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(transaction: ParkingTransactionModel): Flow<Unit> =
        repository.deleteTerminateTransactions(transaction).flowOn(dispatcher)
}
