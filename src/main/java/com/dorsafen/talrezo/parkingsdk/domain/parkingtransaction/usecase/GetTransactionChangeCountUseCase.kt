package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to observe parking transaction changes count.
 * 
 * Executes on the provided dispatcher.
 */
class GetTransactionChangeCountUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Observes parking transaction change count.
     * 
     * @return Flow emitting the count of transaction changes
     */
    fun execute(): Flow<Int> =
        repository.getTransactionChangeCount()
            .flowOn(dispatcher)
}
