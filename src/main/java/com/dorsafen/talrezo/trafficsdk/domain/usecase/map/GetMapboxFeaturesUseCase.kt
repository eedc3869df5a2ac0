/*
 * Fetches locations for one service type from the map repository, passing the cache mode through
 * unchanged.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapboxFeaturesUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {

    /**
     * Callers that omit cacheMode get CACHE_FIRST_MODE, and a null list from the repository is
     * returned as it is.
     */
    fun execute(
        serviceTypeId: Int,
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<List<LocationModel>?> {
        return mapboxFeaturesRepository.getMapboxFeatures(
            serviceTypeId,
            cacheMode
        )
    }
}
