/*
 * Passes map data and parking-lot locations from the map and location managers through to the
 * repository as flows.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.map.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class MapProvider @Inject constructor(
    private val mapManager: MapManager,
    private val locationsManager: LocationsManager
){

    fun getMapData(): Flow<MapDataModel> =
        mapManager.getMapData()

    /**
     * Requests only locations of the PARKING_LOTS service and passes the cache mode through
     * unchanged.
     */
    fun getMapboxFeatures(cacheMode: CacheMode): Flow<List<LocationModel>> =
        locationsManager.getLocations(DigitalServiceType.PARKING_LOTS.id, cacheMode)

    /**
     * filterNotNull drops null emissions, so collectors see nothing until the location exists.
     */
    fun getMapboxFeatureDetailFromLocationId(locationId: String): Flow<LocationModel> =
        locationsManager.getLocation(locationId).filterNotNull()
}
