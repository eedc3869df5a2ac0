/*
 * Loads the list of digital services through the repository, letting the caller pick the CacheMode
 * and moving the upstream work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetDigitalServicesUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * cacheMode is forwarded untouched. Every list the repository flow emits reaches the collector
     * unchanged, because no mapping or filtering happens here.
     */
    fun execute(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return repository.getDigitalServices(cacheMode)
            .flowOn(dispatcher)
    }
}
