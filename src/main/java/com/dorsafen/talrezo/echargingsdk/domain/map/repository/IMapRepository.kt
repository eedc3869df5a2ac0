/*
 * Declares the map data source that the map use cases delegate to, each of them forwarding its
 * arguments unchanged. Every operation returns a Flow, which callers collect to receive results.
 */
package com.dorsafen.talrezo.echargingsdk.domain.map.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.map.model.MapFeaturesModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.FeaturePropertyModel
import kotlinx.coroutines.flow.Flow

interface IMapRepository {
    /**
     * The CacheMode comes from GetMapboxFeaturesUseCase, which defaults it to CACHE_FIRST_MODE.
     */
    fun getMapboxFeatures(cacheMode: CacheMode): Flow<MapFeaturesModel>

    fun getCachedLocationById(locationId: String): Flow<LocationModel>

    /**
     * Takes a service type id plus several linked location ids at once, and yields
     * FeaturePropertyModel values.
     */
    fun getElectricLocationByLinkLocationId(
        serviceTypeId: Int,
        linkLocationIds: List<String>
    ): Flow<FeaturePropertyModel>

    fun getMapData(): Flow<MapDataModel>
}
