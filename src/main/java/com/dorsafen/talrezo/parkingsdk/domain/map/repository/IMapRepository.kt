/*
 * Declares the data source that the map use cases call. Every method returns a Flow, so results
 * and failures reach callers as emissions or as exceptions inside the flow.
 */
package com.dorsafen.talrezo.parkingsdk.domain.map.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel

import kotlinx.coroutines.flow.Flow

interface IMapRepository {

    /**
     * Retrieves map data
     */
    fun getMapData(): Flow<MapDataModel>

    /**
     * GetMapboxFeaturesUseCase passes cacheMode through unchanged and defaults it to
     * CacheMode.CACHE_MODE.
     */
    fun getMapboxFeatures(
        cacheMode: CacheMode
    ): Flow<List<LocationModel>>

    /**
     * locationId is non-null here because GetMapboxFeatureDetailUseCase rejects a null id before
     * calling.
     */
    fun getMapboxFeatureDetail(
        locationId: String,
    ): Flow<OffStreetParkingDetailModel>
}
