/*
 * Exposes the repository's license plate list as a flow whose upstream runs on the injected
 * dispatcher, while the caller collects it in its own context.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetLicensePlatesUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher

) {
    fun execute() = consumptionRepository.getLicensePlates().flowOn(dispatcher)
}
