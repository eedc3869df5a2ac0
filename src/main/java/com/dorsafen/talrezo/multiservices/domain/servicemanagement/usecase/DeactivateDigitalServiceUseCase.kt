/*
 * Offers an injectable action that deactivates a digital service by its numeric type id through
 * the service management repository.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class DeactivateDigitalServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServiceManagementRepository
) {
    /**
     * Returns the repository flow, which emits the resulting PrimaryDigitalServiceModel.
     */
    fun execute(serviceTypeId: Int) =
        serviceManagementRepository.deactivateDigitalServiceById(serviceTypeId)
}
