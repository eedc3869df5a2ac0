/*
 * Fetches the list of digital services from the core repository, running the upstream flow on the
 * injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetDigitalServicesUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * cacheMode is forwarded unchanged; the list may be empty, and no filtering or sorting is
     * applied here.
     */
    fun execute(cacheMode: CacheMode) : Flow<List<DigitalServiceModel>> {
        return coreSDKRepository.getDigitalServices(cacheMode).flowOn(ioDispatcher)
    }
}
