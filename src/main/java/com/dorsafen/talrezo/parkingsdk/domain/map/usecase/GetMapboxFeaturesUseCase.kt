/*
 * Provides the list of locations from the repository. The upstream collection runs on an injected
 * dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.map.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.parkingsdk.domain.map.repository.IMapRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetMapboxFeaturesUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Callers that pass no argument get CacheMode.CACHE_MODE.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_MODE
    ): Flow<List<LocationModel>> {
        // flowOn moves only the repository flow's upstream work to ioDispatcher. Downstream
        // operators and the collector stay in the caller's context.
        return mapboxFeaturesRepository.getMapboxFeatures(
            cacheMode = cacheMode
        ).flowOn(ioDispatcher)
    }
}
