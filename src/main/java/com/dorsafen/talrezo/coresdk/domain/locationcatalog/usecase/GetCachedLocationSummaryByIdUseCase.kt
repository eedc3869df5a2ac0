/*
 * Returns the repository's cached summary lookup for one id, with its upstream work moved onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetCachedLocationSummaryByIdUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val locationRepository: ILocationCatalogRepository
) {
    fun execute(locationId: String): Flow<LocationModel?> {
        // flowOn changes the context only for the repository flow upstream of it. The collector
        // still receives the nullable LocationModel in its own context.
        return locationRepository.getCachedLocationsSummaryById(locationId).flowOn(dispatcher)
    }
}
