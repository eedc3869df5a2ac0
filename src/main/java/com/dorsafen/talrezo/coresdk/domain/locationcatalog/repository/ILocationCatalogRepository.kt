/*
 * Declares the location catalog operations, each returning a Flow. They cover summary lists
 * filtered by an optional service type under a given cache mode, text search with a result limit
 * and optional coordinates, and lookups by id that may emit null. Loading from file and clearing
 * emit Unit.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import kotlinx.coroutines.flow.Flow

interface ILocationCatalogRepository {
    fun getLocationsSummaryList(
        serviceTypeId: Int?,
        cacheMode: CacheMode
    ): Flow<List<LocationModel>>

    fun searchLocations(
        serviceTypeId: Int?,
        searchQuery: String,
        searchResultLimit: Int,
        coordinates: CoordinatesModel?
    ): Flow<List<LocationModel>>

    fun getLocationById(locationId: String): Flow<LocationModel?>

    fun getCachedLocationsSummaryById(locationId: String): Flow<LocationModel?>

    fun loadLocationsFromFile(): Flow<Unit>

    fun clearData(): Flow<Unit>
}
