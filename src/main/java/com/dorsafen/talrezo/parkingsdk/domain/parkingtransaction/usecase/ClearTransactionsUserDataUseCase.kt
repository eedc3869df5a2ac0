/*
 * Clears a user's transaction data in a fixed order. Alarms for receiverClass are cancelled first,
 * then stored transactions and the change count are cleared, with all upstream work running on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn

class ClearTransactionsUserDataUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(receiverClass: Class<*>): Flow<Unit> {
        return repository.cancelAllAlarms(receiverClass)
            .flatMapConcat {
                // Runs once for each value that cancelAllAlarms emits, so if it emits nothing,
                // nothing is cleared. combine emits only after both clears have emitted, so the
                // result stays silent if either clear never emits.
                combine(
                    repository.clearAllTransactions(),
                    repository.clearTransactionChangeCount()
                ) { _, _ -> }
            }
            .flowOn(dispatcher)
    }
}
