/*
 * Wraps the tile-query request in a Flow. The injected token is added to each call, and the
 * service is only resolved when the flow runs. Request failures go through mapThrowable with the
 * network throwable mapper. Callers receive the raw ApiPage, and TileQueryMapper can turn those
 * features into parking models.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.mapsdk.infrastructure.common.MapNetworkThrowableMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.api.TileQueryService
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.model.TileQueryApiResponse
import com.dorsafen.talrezo.mapsdk.infrastructure.di.MapBoxToken
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * dagger.Lazy delays creating the service until the first get(), which happens inside the flow
 * body.
 */
class TileQueryRemoteProvider @Inject internal constructor(
    @MapBoxToken private val mapBoxToken: String,
    private val tileQueryService: Lazy<TileQueryService>,
    private val networkThrowableMapper: MapNetworkThrowableMapper,
) {

    fun getTileFeatures(
        tileSetVersion: String,
        tileSet: String,
        latitude: Double,
        longitude: Double,
        radius: Double?,
        limit: Int?,
        dedupe: Boolean?,
        geometry: String?,
        layers: String?
    ): Flow<ApiPage<TileQueryApiResponse>> {
        // The flow is cold, so nothing is sent until it is collected. Each collection makes a new
        // request and emits one page.
        return flow {
            emit(tileQueryService
                .get()
                .getFeatures(
                    version = tileSetVersion,
                    tileSet = tileSet,
                    latitude = latitude,
                    longitude = longitude,
                    mapBoxToken = mapBoxToken,
                    radius = radius,
                    limit = limit,
                    dedupe = dedupe,
                    geometry = geometry,
                    layers = layers
                )
            )
        }.mapThrowable(networkThrowableMapper)
    }
}
