/*
 * Provides an injectable action that switches off a complementary service, identified by its
 * string id, through the service management repository.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class DeactivateComplementaryServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServiceManagementRepository
) {
    /**
     * Returns the repository's Flow<Unit> unchanged, with no catch or dispatcher added here.
     */
    fun execute(
        serviceId: String
    ) = serviceManagementRepository.deactivateComplementaryService(
        serviceId = serviceId
    )
}
