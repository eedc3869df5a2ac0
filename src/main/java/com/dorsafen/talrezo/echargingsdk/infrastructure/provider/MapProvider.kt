/*
 * Passes map and location requests straight through to MapManager and LocationsManager. Location
 * lists are always requested for the electric digital service type, and the caller's CacheMode is
 * forwarded unchanged. Cached lookups by id return a flow whose value may be null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MapProvider @Inject constructor(
    private val mapManager: MapManager,
    private val locationsManager: LocationsManager,
) {

    fun getMapData(): Flow<MapDataModel> {
        return mapManager.getMapData()
    }

    fun getMapboxFeatures(
        cacheMode: CacheMode
    ): Flow<List<LocationModel>> {
        // The inner map { it } copies each emitted list into a new List that holds the same
        // LocationModel elements.
        return locationsManager
            .getLocations(
                serviceTypeId = DigitalServiceType.ELECTRIC.id,
                cacheMode = cacheMode
            ).map { location ->
                location.map { it }
            }
    }

    /**
     * The nullable element type means callers must handle the case where no LocationModel is
     * returned for the id.
     */
    fun getCachedLocationById(
        locationId: String
    ): Flow<LocationModel?> {
        return locationsManager.getCacheLocationById(locationId)
    }
}
