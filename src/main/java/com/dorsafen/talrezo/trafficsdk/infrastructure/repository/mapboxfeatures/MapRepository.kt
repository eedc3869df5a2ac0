/*
 * Implements IMapRepository by handing both queries straight to the injected MapProvider, with no
 * caching, mapping or error handling of its own. Each call returns the provider's Flow unchanged,
 * so when data loads and how often is decided by the provider and by whoever collects.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.mapboxfeatures

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.map.MapProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MapRepository @Inject constructor(
    private val mapProvider: MapProvider
) : IMapRepository {

    override fun getMapData(): Flow<MapDataModel> {
        return mapProvider.getMapData()
    }

    override fun getMapboxFeatures(
        serviceTypeId: Int,
        cacheMode: CacheMode
    ): Flow<List<LocationModel>> {
        // serviceTypeId and cacheMode are passed through untouched, so any cache behaviour comes
        // only from the provider.
        return mapProvider.getMapboxFeatures(serviceTypeId, cacheMode)
    }
}
