/*
 * Lists digital services from the core repository using a chosen cache mode.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDigitalServicesUseCase @Inject constructor(
    private val coreRepository: ICoreRepository
) {
    /**
     * Defaults to CACHE_FIRST_MODE. No dispatcher is injected, so the flow runs wherever it is
     * collected unless the repository changes context.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE): Flow<List<DigitalServiceModel>> =
        coreRepository.getDigitalServices(cacheMode)
}
