/*
 * Activates a digital service identified by an Int type id, forwarding the caller's
 * ActivateServiceRequest to the repository and running the upstream flow on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ActivateDigitalServiceByIdUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
){
    /**
     * Both arguments pass through without checks, so any validation belongs to the repository. The
     * flow emits Unit, so callers see success only as completion and failure only as an exception.
     */
    fun execute(serviceTypeId: Int, activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return repository.activateDigitalServiceById(serviceTypeId, activateServiceRequest)
            .flowOn(dispatcher)
    }
}
