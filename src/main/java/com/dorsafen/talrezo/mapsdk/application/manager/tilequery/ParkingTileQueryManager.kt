/*
 * Queries parking features around a point by combining the caller's coordinates and optional
 * filters with tile set identifiers from the injected configuration. Everything goes to one use
 * case, whose Flow is returned unchanged.
 */
package com.dorsafen.talrezo.mapsdk.application.manager.tilequery

import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.usecase.GetParkingTileFeaturesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ParkingTileQueryManager @Inject constructor(
    private val tileSet: TileSetConfiguration,
    private val getParkingTileFeaturesUseCase: GetParkingTileFeaturesUseCase
) {

    fun getFeatures(
        latitude: Double,
        longitude: Double,
        radius: Double? = null,
        limit: Int? = null,
        dedupe: Boolean? = null,
        geometry: String? = null,
        layers: String? = null,
    ): Flow<List<ParkingTileQueryModel>> {
        // Version and parking tile set are read from the configuration on each call. Omitted
        // filters pass through as null, leaving their handling to the use case.
        return getParkingTileFeaturesUseCase.execute(
            tileSetVersion = tileSet.version,
            tileSet = tileSet.parking,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            limit = limit,
            dedupe = dedupe,
            geometry = geometry,
            layers = layers
        )
    }

}
