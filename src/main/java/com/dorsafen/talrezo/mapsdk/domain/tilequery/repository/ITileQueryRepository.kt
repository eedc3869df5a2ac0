/*
 * Declares the source of parking features found around a latitude and longitude in a named tile
 * set and version, delivered as a flow of feature lists; the nullable arguments are optional query
 * settings.
 */
package com.dorsafen.talrezo.mapsdk.domain.tilequery.repository

import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import kotlinx.coroutines.flow.Flow

interface ITileQueryRepository {

    fun getFeatures(
        tileSetVersion: String,
        tileSet: String,
        latitude: Double,
        longitude: Double,
        radius: Double?,
        limit: Int?,
        dedupe: Boolean?,
        geometry: String?,
        layers: String?
    ): Flow<List<ParkingTileQueryModel>>

}
