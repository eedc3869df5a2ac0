/*
 * Forwards a digital-services request straight to ICoreRepository, with no mapping or dispatcher
 * change.
 */
package com.dorsafen.talrezo.transportssdk.domain.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDigitalServicesUseCase @Inject constructor(
    private val coreRepository: ICoreRepository
) {
    /**
     * When the caller gives no mode, CACHE_FIRST_MODE is used, and the chosen mode reaches the
     * repository unchanged.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<List<DigitalServiceModel>> =
        coreRepository.getDigitalServices(cacheMode)
}
