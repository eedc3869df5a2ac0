/*
 * Fetches tile-query features from the remote provider and turns each response into a list of
 * parking models. Every argument, nullable ones included, is passed to the provider unchanged, and
 * each emission of the provider's flow is reshaped through the mapper.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.repository

import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.TileQueryModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.repository.ITileQueryRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.mapper.TileQueryMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.provider.TileQueryRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TileQueryRepository @Inject constructor(
    private val tileQueryRemoteProvider: TileQueryRemoteProvider,
    private val mapper: TileQueryMapper
) : ITileQueryRepository {

    override fun getFeatures(
        tileSetVersion: String,
        tileSet: String,
        latitude: Double,
        longitude: Double,
        radius: Double?,
        limit: Int?,
        dedupe: Boolean?,
        geometry: String?,
        layers: String?
    ): Flow<List<ParkingTileQueryModel>> = tileQueryRemoteProvider.getTileFeatures(
        tileSetVersion,
        tileSet,
        latitude,
        longitude,
        radius,
        limit,
        dedupe,
        geometry,
        layers
    ).map {
        // Runs for each emitted response only when the returned flow is collected. Only items.type
        // and items.features reach the mapper, and an error from the provider flow propagates to
        // the collector.
        mapper.mapToParkingTileQueryModelList(TileQueryModel(it.items.type, it.items.features))
    }
}
