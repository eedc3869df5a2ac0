/*
 * Asks the repository to terminate a cached charging service by activity step id and passes back
 * the Int it emits.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TerminateCachedChargingServiceUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {

    /**
     * The Int's meaning is set by the repository, and this layer adds no checks.
     */
    fun execute(
        activityStepId: String
    ): Flow<Int> = activeChargingServiceRepository.terminateCachedChargingService(activityStepId)
}
