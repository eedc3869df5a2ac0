/*
 * Delegates to the injected repository and returns its flow unchanged.
 */
package com.dorsafen.talrezo.multiservices.domain.echarging.usecase

import com.dorsafen.talrezo.multiservices.domain.echarging.repository.IEChargingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SetTerminatedEChargingServiceUseCase @Inject constructor(
    private val eChargingRepository: IEChargingRepository,
) {

    /**
     * Adds no flowOn, so any context switch is left to the repository or the caller.
     */
    fun execute(activityStepId: String): Flow<Int> {
        return eChargingRepository.setTerminatedService(activityStepId)
    }
}
