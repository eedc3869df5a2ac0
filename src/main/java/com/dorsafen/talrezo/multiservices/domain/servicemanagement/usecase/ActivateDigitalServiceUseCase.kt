/*
 * Offers an injectable action that activates a digital service of a given type id and passes the
 * caller's request body on to the service management repository.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class ActivateDigitalServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServiceManagementRepository
) {
    /**
     * Named arguments keep the id and the request matched to the repository's parameters, and the
     * returned Flow<Unit> is passed back unchanged.
     */
    fun execute(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ) = serviceManagementRepository.activateDigitalServiceById(
        serviceTypeId = serviceTypeId,
        activateServiceRequest = activateServiceRequest
    )
}
