/*
 * Fetches filtered locations from the repository and runs that Flow's upstream work on the
 * injected dispatcher instead of the collector's context.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import javax.inject.Inject

class GetMapboxFilteredFeaturesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val mapboxFeaturesRepository: IMapRepository
) {
    /**
     * cacheMode defaults to CACHE_MODE, but schedule has no default and must be given, even as
     * null; flowOn moves only upstream work, so operators the caller adds after execute still run
     * where it collects.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_MODE,
        schedule: Date?
    ): Flow<List<LocationModel>> = mapboxFeaturesRepository.getMapboxFilteredFeatures(
        cacheMode = cacheMode,
        schedule = schedule
    ).flowOn(ioDispatcher)
}
