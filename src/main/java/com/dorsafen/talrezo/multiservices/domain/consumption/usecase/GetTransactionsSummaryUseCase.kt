/*
 * Loads one page of transaction summaries: it forwards every filter by name to the repository,
 * runs that flow upstream on the injected dispatcher, and suspends until the first page arrives.
 * It returns that page directly rather than a flow.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class GetTransactionsSummaryUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Only startDate and endDate have no defaults, so callers must pass them, though null is still
     * accepted. Named arguments keep the eleven nullable parameters, several of which share a
     * type, from being swapped. first() throws NoSuchElementException if the flow completes
     * without emitting.
     */
    suspend fun execute(
        page: Int? = null,
        size: Int? = null,
        startDate: Long?,
        endDate: Long?,
        serviceTypeId: Int? = null,
        licensePlate: String? = null,
        contractId: Long? = null,
        paymentMethodReference: String? = null,
        paymentStatus: String? = null,
        secondaryAccountId: String? = null,
        profileId: String? = null,
    ) = consumptionRepository.getTransactionsSummary(
        page = page,
        size = size,
        startDate = startDate,
        endDate = endDate,
        serviceTypeId = serviceTypeId,
        licensePlate = licensePlate,
        contractId = contractId,
        paymentMethodReference = paymentMethodReference,
        paymentStatus = paymentStatus,
        secondaryAccountId = secondaryAccountId,
        profileId = profileId
    )
        .flowOn(dispatcher)
        .first()
}
