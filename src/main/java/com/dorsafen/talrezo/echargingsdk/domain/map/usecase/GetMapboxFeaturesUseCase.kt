/*
 * Fetches the map's location features by forwarding a cache mode to
 * IMapRepository.getMapboxFeatures.
 */
package com.dorsafen.talrezo.echargingsdk.domain.map.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.map.model.MapFeaturesModel
import com.dorsafen.talrezo.echargingsdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapboxFeaturesUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {
    /**
     * The default is CACHE_FIRST_MODE, while the favorites read defaults to REMOTE_SYNC_MODE.
     * Callers that need fresh data must pass another mode explicitly.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE): Flow<MapFeaturesModel> {
        return mapboxFeaturesRepository.getMapboxFeatures(cacheMode)
    }
}
