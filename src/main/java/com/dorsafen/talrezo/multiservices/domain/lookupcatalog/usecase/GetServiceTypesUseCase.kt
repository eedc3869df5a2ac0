/*
 * Retrieves service types from the lookup catalog repository for the given cache mode and moves
 * the upstream repository flow onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetServiceTypesUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun execute(cacheMode: CacheMode): Flow<List<ServiceTypeModel>> {
        // Only the repository flow is moved; the collector keeps its own context, and errors reach
        // it uncaught.
        return lookupCatalogRepository.getServiceTypes(cacheMode).flowOn(ioDispatcher)
    }
}
