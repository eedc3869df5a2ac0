/*
 * Returns the repository flow for one transaction's detail with upstream work on the injected
 * dispatcher. Unlike the statement and summary use cases, it does not collect the flow and leaves
 * that to the caller.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetTransactionDetailUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(transactionId: Long) = consumptionRepository
        .getTransactionDetail(transactionId)
        .flowOn(dispatcher)
}
