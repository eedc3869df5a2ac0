/*
 * Fetches location catalog data from the remote service and exposes each call as a cold Flow, so
 * no request is made until the flow is collected. Errors thrown upstream are passed to
 * mapThrowable with the core network throwable mapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.api.LocationCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationModelPageEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.LocationApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LocationCatalogRemoteProvider @Inject constructor(
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper,
    private val locationCatalogService: LocationCatalogService,
    private val locationModelPageEntityMapper: LocationModelPageEntityMapper
) {

    fun getLocationsSummaryList(
        version: Long? = null,
        serviceTypeId: Int? = null,
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<LocationModel>>> {
        // Each response is mapped to a domain PageEntity before mapThrowable runs, so mapper
        // failures reach the same throwable mapper as request failures. The map lambda's page is
        // the response, not the page-number argument.
        return flow {
            emit(
                locationCatalogService.getLocationsSummaryList(
                    version = version,
                    serviceTypeId = serviceTypeId,
                    page = page,
                    size = size
                )
            )
        }.map { page ->
            locationModelPageEntityMapper.mapPage(page)
        }.mapThrowable(coreNetworkThrowableMapper)
    }

    /**
     * Returns the raw API response with no domain mapping. Only errors pass through the throwable
     * mapper.
     */
    fun getLocationById(locationId: String, version: Long?): Flow<LocationApiResponse> {
        return flow {
            emit(locationCatalogService.getLocationById(locationId, version))
        }.mapThrowable(coreNetworkThrowableMapper)
    }
}
