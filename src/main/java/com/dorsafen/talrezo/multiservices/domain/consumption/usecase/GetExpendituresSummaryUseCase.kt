/*
 * Passes the start and end date strings straight to the repository's expenditures summary. It
 * returns that flow with upstream work shifted to the injected dispatcher, while the caller still
 * collects it.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetExpendituresSummaryUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(
        startDate: String,
        endDate: String
    ) = consumptionRepository.getExpendituresSummary(
        startDate = startDate, endDate = endDate
    ).flowOn(dispatcher)
}
