/*
 * Forwards a parking tile query to the repository with all arguments unchanged. It then moves the
 * upstream work of the returned flow onto an injected dispatcher.
 */
package com.dorsafen.talrezo.mapsdk.domain.tilequery.usecase

import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.repository.ITileQueryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingTileFeaturesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val tileFeaturesQueryRepository: ITileQueryRepository
){
    fun execute(
        tileSetVersion: String,
        tileSet: String,
        latitude: Double,
        longitude: Double,
        radius: Double?,
        limit: Int?,
        dedupe: Boolean?,
        geometry: String?,
        layers: String?
    ): Flow<List<ParkingTileQueryModel>> {
        // flowOn changes only the context of the repository flow above it; any operators added
        // later by the caller, and the collector itself, keep the caller's context.
        return tileFeaturesQueryRepository
            .getFeatures(tileSetVersion, tileSet, latitude, longitude, radius, limit, dedupe, geometry, layers)
            .flowOn(ioDispatcher)
    }
}
