/*
 * Provides an injectable action that reactivates a digital service by type id and returns the
 * repository's flow of the resulting PrimaryDigitalServiceModel.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class ReactivateDigitalServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServiceManagementRepository
) {
    fun execute(serviceTypeId: Int) =
        serviceManagementRepository.reactivateDigitalServiceById(serviceTypeId)
}
