package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to retrieve all terminated parking transactions.
 * 
 * Executes on the provided dispatcher.
 */
class GetTerminatedTransactionsUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Retrieves all terminated parking transactions.
     * 
     * @return Flow emitting a list of terminated parking transaction models
     */
    fun execute(): Flow<List<ParkingTransactionModel>> =
        repository.getTerminatedTransactions()
            .flowOn(dispatcher)
}
