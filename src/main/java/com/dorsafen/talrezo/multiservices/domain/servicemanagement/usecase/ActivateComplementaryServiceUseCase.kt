/*
 * Provides an injectable action that switches on a complementary service, identified by a string
 * id, through the service management repository.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class ActivateComplementaryServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServiceManagementRepository
) {
    /**
     * Returns the repository's Flow<Unit> as it is.
     */
    fun execute(
        serviceId: String
    ) = serviceManagementRepository.activateComplementaryService(serviceId)
}
