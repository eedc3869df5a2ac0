/*
 * Reads one transaction by id through the repository's local-database accessor instead of listing
 * all sessions, with upstream work on the injected dispatcher. The id is not validated here.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetCachedTransactionUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(id: Long): Flow<ParkingTransactionModel> =
        repository.getTransactionFromLocalDatabase(id).flowOn(dispatcher)
}
