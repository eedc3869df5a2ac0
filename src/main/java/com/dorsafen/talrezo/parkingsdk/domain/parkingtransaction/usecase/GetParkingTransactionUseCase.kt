/*
 * Lists parking sessions through the repository under a chosen cache mode, running upstream work
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingTransactionUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * receiverClass has no default and comes after cacheMode, so a caller who relies on the
     * CACHE_MODE default must pass receiverClass by name.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_MODE, receiverClass: Class<*>?): Flow<List<ParkingTransactionModel>> {
        return repository.getAllSessions(cacheMode, receiverClass).flowOn(dispatcher)
    }
}
