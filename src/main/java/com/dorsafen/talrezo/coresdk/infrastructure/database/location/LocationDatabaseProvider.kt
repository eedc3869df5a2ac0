/*
 * Exposes the location catalog stored through the DAO as flows of domain models, using the mapper
 * in both directions. Reads wrap DAO flows and map each emitted entity list into models. Writes
 * are cold flows, so nothing reaches the DAO until a caller collects them.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.location

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper.LocationEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LocationDatabaseProvider @Inject internal constructor(
    private val locationCatalogDao: LocationCatalogDao,
    private val locationEntityMapper: LocationEntityMapper
) {
    /**
     * A null service type falls back to the summary of all locations instead of filtering.
     */
    fun getLocations(serviceTypeId: Int?) = if (serviceTypeId != null) {
        getLocationsByServiceTypeId(serviceTypeId)
    } else {
        getLocationsSummary()
    }

    private fun getLocationsSummary() = locationCatalogDao
        .getLocationsSummary()
        .distinctUntilChanged()
        .map(locationEntityMapper::mapToLocationModelList)

    fun getLocationSummaryById(locationId: String) = locationCatalogDao
        .getLocationSummaryById(locationId = locationId)
        .distinctUntilChanged()
        .map(locationEntityMapper::mapToLocationModel)

    fun searchLocations(
        serviceTypeId: Int?,
        searchQuery: String,
        searchResultLimit: Int,
        coordinates: CoordinatesModel?
    ) = locationCatalogDao
        .getLocations(serviceTypeId = serviceTypeId, searchQuery = "%$searchQuery%")
        .map { entities ->
            locationEntityMapper.mapToLocationModelList(entities, coordinates)
                .sortedWith(compareBy<LocationModel>({ it.distance }, { it.name }))
                .take(searchResultLimit)
        }

    private fun getLocationsByServiceTypeId(serviceTypeId: Int) =
        locationCatalogDao.getLocationsByServiceTypeId(serviceTypeId)
            .distinctUntilChanged()
            .map(locationEntityMapper::mapToLocationModelList)

    /**
     * The flow emits Unit once, after the insert call returns.
     */
    fun insertAll(locations: List<LocationModel>) = flow {
        val mappedLocations = locationEntityMapper.mapToLocationEntityList(locations)
        locationCatalogDao.insert(*mappedLocations.toTypedArray())
        emit(Unit)
    }

    suspend fun deleteRemovedLocations() {
        locationCatalogDao.deleteRemovedLocations()
    }

    fun deleteAllLocations() = flow {
        locationCatalogDao.deleteAll()

        emit(Unit)
    }
}
