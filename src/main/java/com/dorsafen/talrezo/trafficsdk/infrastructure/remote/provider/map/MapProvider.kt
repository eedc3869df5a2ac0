/*
 * Gives the traffic layer one injected entry point for map data and location lists. Each call goes
 * straight to the map manager or the locations manager, and the returned flows are passed on
 * unchanged.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MapProvider @Inject constructor(
    private val mapManager: MapManager,
    private val locationsManager: LocationsManager
) {

    fun getMapData(): Flow<MapDataModel> = mapManager.getMapData()

    /**
     * Forwards the service type id and cache mode unchanged to the locations manager; the emitted
     * list is whatever that manager returns.
     */
    fun getMapboxFeatures(serviceTypeId: Int, cacheMode: CacheMode)
    : Flow<List<LocationModel>> = locationsManager.getLocations(serviceTypeId, cacheMode)
}
