/*
 * Wraps the repository's summary-list query so callers can leave out the service type filter.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLocationsSummaryListUseCase @Inject constructor(
    private val locationRepository: ILocationCatalogRepository
) {
    /**
     * serviceTypeId defaults to null, so a call that gives only cacheMode passes null through.
     * Named arguments keep each value matched to the repository parameter of the same name.
     */
    fun execute(
        serviceTypeId: Int? = null,
        cacheMode: CacheMode
    ): Flow<List<LocationModel>> {
        return locationRepository.getLocationsSummaryList(
            serviceTypeId = serviceTypeId,
            cacheMode = cacheMode
        )
    }
}
