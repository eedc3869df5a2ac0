/*
 * Activates a digital service by forwarding the request to the core repository and returning its
 * Unit flow, with upstream work run on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ActivateDigitalServiceUseCase @Inject constructor(
        private val coreSDKRepository: ICoreSDKRepository,
        private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The flow carries only Unit, so a caller learns that activation went through or sees an error
     * thrown while collecting.
     */
    fun execute(activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return coreSDKRepository.activateDigitalService(activateServiceRequest)
                .flowOn(ioDispatcher)
    }
}
