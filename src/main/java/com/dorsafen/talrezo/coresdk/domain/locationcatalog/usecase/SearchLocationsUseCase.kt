/*
 * Forwards a location search to the repository and returns its list flow unchanged. The search
 * takes an optional service type, query text, a result limit and optional coordinates.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchLocationsUseCase @Inject constructor(
    private val locationRepository: ILocationCatalogRepository
) {
    /**
     * No checks are made here. An empty query, a zero or negative limit and null coordinates all
     * reach the repository as given.
     */
    fun execute(
        serviceTypeId: Int?,
        searchQuery: String,
        searchResultLimit: Int,
        coordinates: CoordinatesModel?
    ): Flow<List<LocationModel>> {
        return locationRepository.searchLocations(
            serviceTypeId = serviceTypeId,
            searchQuery = searchQuery,
            searchResultLimit = searchResultLimit,
            coordinates = coordinates
        )
    }
}
