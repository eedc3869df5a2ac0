/*
 * Retrieves vehicle classes from the lookup catalog repository for a cache mode the caller
 * chooses, with the repository flow running on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetVehicleClassesUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun execute(cacheMode: CacheMode): Flow<List<VehicleClassModel>> {
        // The result is passed through without mapping; cacheMode reaches the repository
        // unchanged, and any upstream exception reaches the collector unchanged.
        return lookupCatalogRepository.getVehicleClasses(cacheMode).flowOn(ioDispatcher)
    }
}
