/*
 * Keeps a local location database in step with a bundled file and a paged server catalog, using a
 * stored catalog version to decide when to fetch. The file seeds the database only while no
 * version is stored. getLocationsSummaryList gives requestData callbacks that read the database,
 * treat a missing version as expired, and sync from the server. The sync writes each page to the
 * database, then deletes removed locations and stores the first version any page reported. That
 * stored version is state shared by every method: it is sent with remote requests and cleared with
 * the database in clearData.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.LocationVersionDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LocationCatalogRepository @Inject constructor(
    private val locationCatalogRemoteProvider: LocationCatalogRemoteProvider,
    private val locationDatabaseProvider: LocationDatabaseProvider,
    private val locationVersionDataProvider: LocationVersionDataProvider,
    private val locationCatalogFileProvider: LocationCatalogFileProvider,
    private val locationMapper: LocationMapper
) : ILocationCatalogRepository {

    companion object {
        /**
         * Server paging starts at page 1, so the offset below counts the rows already requested,
         * including the current page.
         */
        private const val DEFAULT_PAGE_PARAM = 1
        /**
         * Rows asked per server page, also used to compute when paging stops.
         */
        private const val DEFAULT_SIZE_PARAM = 500
    }

    override fun loadLocationsFromFile(): Flow<Unit> = flow {
        // The bundled file seeds the database only when no version is stored yet. The version is
        // written after the insert, so an insert that throws leaves it unset and seeding is
        // retried. Without both the file's locations and its version, nothing is inserted and no
        // version is stored, so the server sync fetches the whole catalog.
        if (locationVersionDataProvider.getVersion() == null) {
            val locations = locationCatalogFileProvider.loadLocations()
            val catalogVersion = locationCatalogFileProvider.loadLocationsVersion()?.version
            if (locations != null && catalogVersion != null) {
                locationDatabaseProvider.insertAll(locations).firstOrNull()
                locationVersionDataProvider.setVersion(catalogVersion)
            }
        }

        this.emit(Unit)
    }

    override fun getLocationsSummaryList(
        serviceTypeId: Int?,
        cacheMode: CacheMode
    ): Flow<List<LocationModel>> =
        requestData(
            cacheMode = cacheMode,
            loadCache = { loadCache(serviceTypeId) },
            isExpired = { locationVersionDataProvider.getVersion() == null },
            getAllCached = { getAllCached(serviceTypeId) },
            serverSync = { serverSync() }
        )

    private suspend fun loadCache(serviceTypeId: Int?): List<LocationModel> =
        locationDatabaseProvider.getLocations(serviceTypeId)
            .firstOrNull()
            .orEmpty()

    /**
     * Unlike loadCache, which takes only the first database emission, this forwards every later
     * emission to the collector.
     */
    private suspend fun FlowCollector<List<LocationModel>>.getAllCached(
        serviceTypeId: Int?
    ) {
        locationDatabaseProvider.getLocations(serviceTypeId)
            .collect { emit(it) }
    }

    private suspend fun serverSync() {
        // Read once and sent with every page, so the version stored at the end does not alter the
        // pages of this sync.
        val localVersion = locationVersionDataProvider.getVersion()
        var page = DEFAULT_PAGE_PARAM
        var version: Long? = null

        var result = syncServerPage(localVersion, page)

        while (true) {

            // Keeps the first non-null version any page returns, and ignores versions on later
            // pages.
            if (version == null) {
                version = result?.version
            }

            // Example with totalCount 1200: page 1 gives 500 < 1200, so page 2 is fetched. Page 2
            // gives 1000 < 1200, so page 3 is fetched. Page 3 gives 1500, which stops the loop.
            val offset = page * DEFAULT_SIZE_PARAM

            // A null page or a missing totalCount ends paging.
            val hasMorePages = result != null && result.totalCount != null && offset < result.totalCount!!

            if (hasMorePages) {
                page++
                result = syncServerPage(localVersion, page)
            } else {
                break
            }
        }

        // Runs only after every page has been inserted.
        locationDatabaseProvider.deleteRemovedLocations()
        // Gets null when no page carried a version.
        locationVersionDataProvider.setVersion(version)
    }

    override fun getCachedLocationsSummaryById(
        locationId: String
    ): Flow<LocationModel?> =
        locationDatabaseProvider.getLocationSummaryById(locationId)

    /**
     * onEach inserts the page's items before firstOrNull returns the page. A remote flow that
     * emits nothing yields null, which stops the sync loop.
     */
    private suspend fun syncServerPage(
        version: Long?,
        page: Int
    ): PageEntity<List<LocationModel>>? =
        locationCatalogRemoteProvider.getLocationsSummaryList(
            version = version,
            page = page,
            size = DEFAULT_SIZE_PARAM
        )
            .onEach { network ->
                locationDatabaseProvider.insertAll(network.items)
                    .firstOrNull()
            }
            .firstOrNull()

    override fun searchLocations(
        serviceTypeId: Int?,
        searchQuery: String,
        searchResultLimit: Int,
        coordinates: CoordinatesModel?
    ): Flow<List<LocationModel>> =
        locationDatabaseProvider.searchLocations(
            serviceTypeId,
            searchQuery,
            searchResultLimit,
            coordinates
        )

    override fun getLocationById(
        locationId: String
    ): Flow<LocationModel?> {
        // Read when this method is called, not when the returned flow is collected.
        val version = locationVersionDataProvider.getVersion()

        return locationCatalogRemoteProvider
            .getLocationById(locationId, version)
            .map(locationMapper::mapToLocationModel)
    }

    /**
     * combine emits only after both flows have emitted at least once, and then emits Unit on each
     * later emission from either flow.
     */
    override fun clearData(): Flow<Unit> =
        combine(
            locationDatabaseProvider.deleteAllLocations(),
            locationVersionDataProvider.clearVersion()
        ) { _, _ -> }
}
