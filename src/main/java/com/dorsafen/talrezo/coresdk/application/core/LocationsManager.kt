package com.dorsafen.talrezo.coresdk.application.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.ClearLocationsDataUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetCachedLocationSummaryByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationsSummaryListUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.SearchLocationsUseCase
import javax.inject.Inject

/**
 * Only getLocations takes a cacheMode. The lookup by id and the search take none, so which source
 * they read is decided in their use cases. In searchLocations the defaulted serviceTypeId comes
 * before the required searchQuery, so callers who omit it must name searchQuery.
 */
class LocationsManager @Inject constructor (
    private val getLocationUseCase: GetLocationUseCase,
    private val getCachedLocationSummaryByIdUseCase: GetCachedLocationSummaryByIdUseCase,
    private val getLocationsSummaryListUseCase: GetLocationsSummaryListUseCase,
    private val searchLocationsUseCase: SearchLocationsUseCase,
    private val clearLocationsDataUseCase: ClearLocationsDataUseCase,
) {
    companion object {
        /**
         * This applies only when searchResultLimit is omitted. No bounds are checked here, so zero
         * or a negative limit is forwarded as given.
         */
        private const val DEFAULT_SEARCH_RESULT_LIMIT = 5
    }

    /**
     * Fetches the available location summaries.
     *
     * @param serviceTypeId the id of the service that will be passed to the location's query.
     *  To get the service types information
     *  @see CoreLookupManager.getServiceTypesInformation
     * @param cacheMode the cache mode to use
     */
    fun getLocations(
        serviceTypeId: Int? = null,
        cacheMode: CacheMode
    ) = getLocationsSummaryListUseCase.execute(
        serviceTypeId = serviceTypeId,
        cacheMode = cacheMode
    )

    /**
     * Get a location from the persisted cache by its id.
     *
     * @param locationId the backend id for the location we want to get
     */
    fun getCacheLocationById(
        locationId: String
    ) = getCachedLocationSummaryByIdUseCase.execute(
        locationId = locationId,
    )

    /**
     * Fetches a location by its id.
     *
     * @param locationId the backend id for the location we want to get
     */
    fun getLocation(
        locationId: String
    ) = getLocationUseCase.execute(
        locationId = locationId
    )

    /**
     * Search locations by SearchQuery.
     *
     * @param serviceTypeId the id of the service that will be passed to the location's query.
     *  To get the service types information
     *  @see CoreLookupManager.getServiceTypesInformation
     * @param searchQuery the query to search locations by name.
     * @param searchResultLimit the value to limit the number of results in the response.
     * @param coordinates the coordinates of the current location.
     */
    fun searchLocations(
        serviceTypeId: Int? = null,
        searchQuery: String,
        searchResultLimit: Int = DEFAULT_SEARCH_RESULT_LIMIT,
        coordinates: CoordinatesModel? = null
    ) = searchLocationsUseCase.execute(
        serviceTypeId = serviceTypeId,
        searchQuery = searchQuery,
        searchResultLimit = searchResultLimit,
        coordinates = coordinates
    )

    /**
     * This is internal and not called by clearUserData, so locations survive a user-only clear.
     * CoreSdk.clearAllData combines the result, so it must stay a Flow.
     */
    internal fun clearAllData() = clearLocationsDataUseCase.execute()
}
