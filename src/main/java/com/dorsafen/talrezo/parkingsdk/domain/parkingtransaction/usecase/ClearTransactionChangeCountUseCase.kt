/*
 * Wraps the repository call that clears the transaction change count and moves its upstream work
 * onto the injected dispatcher; the collector's own context is left unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearTransactionChangeCountUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Unit> = repository.clearTransactionChangeCount()
        .flowOn(dispatcher)
}
