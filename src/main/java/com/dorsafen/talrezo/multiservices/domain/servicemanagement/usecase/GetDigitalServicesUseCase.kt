/*
 * Exposes the list of digital services from the service management repository as an injectable use
 * case.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject

class GetDigitalServicesUseCase @Inject constructor(
    private val digitalServicesRepository: IServiceManagementRepository
) {
    /**
     * Callers that omit cacheMode get CACHE_FIRST_MODE, and the repository flow is returned
     * unchanged.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE) =
        digitalServicesRepository.getDigitalServices(cacheMode)
}
