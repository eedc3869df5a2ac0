/*
 * Sends a ServiceUpdateRequest for the digital service with the given Int type id to the
 * repository and runs that flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateDigitalServiceByIdUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
){
    /**
     * This emits Unit, unlike deactivate and reactivate, which emit a PrimaryDigitalServiceModel.
     * Callers that need current service data must fetch it again, for example through
     * GetDigitalServicesUseCase.
     */
    fun execute(serviceTypeId: Int, serviceUpdateRequest: ServiceUpdateRequest): Flow<Unit> {
        return repository.updateDigitalServiceById(serviceTypeId, serviceUpdateRequest)
            .flowOn(dispatcher)
    }
}
