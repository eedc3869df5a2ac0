/*
 * Declares a source supplying map data as a Flow of MapDataModel.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.repository

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import kotlinx.coroutines.flow.Flow

interface IMapDataRepository {
    fun getMapData(): Flow<MapDataModel>
}
