/*
 * Looks up one active charging service by activity step id and turns a missing result into an
 * error, so callers never handle a null model.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase

import com.dorsafen.talrezo.echargingsdk.domain.exception.ActiveChargingServiceNotFoundException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveChargingServiceByIdUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {

    /**
     * Unlike its sibling use cases, this one applies no flowOn, so the upstream work runs in
     * whatever context the repository flow or the collector provides.
     */
    fun execute(activityStepId: String): Flow<ActiveServicesModel> {
        return activeChargingServiceRepository.getActiveChargingServiceById(activityStepId).map {
            // The first null the repository emits ends the flow with
            // ActiveChargingServiceNotFoundException, which collectors must catch.
            it ?: throw ActiveChargingServiceNotFoundException()
        }
    }
}
