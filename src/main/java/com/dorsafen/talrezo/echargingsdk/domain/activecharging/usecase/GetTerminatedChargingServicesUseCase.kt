/*
 * Returns the repository's terminated charging services as a flow, with no dispatcher switch
 * applied here.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTerminatedChargingServicesUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {

    /**
     * The list is handed back unchanged, without mapping, filtering or a null check.
     */
    fun execute(): Flow<List<ActiveServicesModel>> =
        activeChargingServiceRepository.getTerminatedChargingServices()
}
