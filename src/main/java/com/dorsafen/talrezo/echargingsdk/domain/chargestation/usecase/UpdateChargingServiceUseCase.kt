/*
 * Sets one activity step of a profile to whatever status the caller gives, returning the
 * repository's flow of the resulting ActiveServicesModel with its upstream work moved to the
 * injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateChargingServiceUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository,
    private val ioDispatcher: CoroutineDispatcher
){
    @Throws(NetworkException::class)
    fun execute(
        profileId: String,
        id: String,
        newStatus: ECActivityStepStatus
    ): Flow<ActiveServicesModel> = activeChargingServiceRepository.updateChargingService(
        profileId = profileId,
        activityStepId = id,
        newStatus = newStatus
    ).flowOn(ioDispatcher)
}
