/*
 * Ends a charging service by asking the repository to set the given profile's activity step to
 * TERMINATED, and returns the repository's Boolean result as a flow whose upstream work runs on
 * the injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TerminateChargingServiceUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The status is fixed to TERMINATED, so callers cannot choose it; flowOn moves only the
     * repository flow's work to ioDispatcher, and values still reach the collector in its own
     * context.
     */
    fun execute(
        activityStepId: String,
        profileId: String
    ): Flow<Boolean> = activeChargingServiceRepository.terminateChargingService(
        activityStepId = activityStepId,
        profileId = profileId,
        newStatus = ECActivityStepStatus.TERMINATED
    ).map { it }.flowOn(ioDispatcher)
}
