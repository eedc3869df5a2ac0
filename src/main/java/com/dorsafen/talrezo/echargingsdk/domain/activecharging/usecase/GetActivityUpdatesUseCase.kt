/*
 * Exposes the repository's stream of LBActivityStep updates and moves its upstream work onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActivityUpdatesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {

    /**
     * Each call asks the repository for its flow again, and the use case keeps no state between
     * calls.
     */
    fun execute(): Flow<LBActivityStep> = activeChargingServiceRepository.getActivityUpdates().flowOn(ioDispatcher)
}
