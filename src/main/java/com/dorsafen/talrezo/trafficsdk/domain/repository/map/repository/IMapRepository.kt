/*
 * Declares the contract for map data and for location features filtered by a service type id,
 * where the caller chooses the cache mode on each request.
 */
package com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import kotlinx.coroutines.flow.Flow

interface IMapRepository {
    fun getMapData(): Flow<MapDataModel>

    fun getMapboxFeatures(
        serviceTypeId: Int,
        cacheMode: CacheMode
    ): Flow<List<LocationModel>>
}
