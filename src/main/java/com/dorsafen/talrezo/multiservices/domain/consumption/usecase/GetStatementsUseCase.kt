/*
 * Fetches one page of statements by running the repository flow on the injected dispatcher and
 * suspending until its first emission.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class GetStatementsUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * first() cancels the flow after one value, so any later emissions are dropped. It throws
     * NoSuchElementException if the flow completes without emitting.
     */
    suspend fun execute(
        page: Int? = null,
        size: Int? = null,
        language: String? = null,
        startDate: Long? = null,
        endDate: Long? = null
    ) = consumptionRepository.getStatements(page, size, language, startDate, endDate)
        .flowOn(dispatcher)
        .first()
}
