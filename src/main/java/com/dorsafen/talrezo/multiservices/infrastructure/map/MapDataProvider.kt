/*
 * Exposes the injected MapManager's map data to this module, returning its Flow of MapDataModel
 * unchanged.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.map

import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MapDataProvider @Inject constructor(
    private val mapManager: MapManager
) {

    fun getMapData(): Flow<MapDataModel> = mapManager.getMapData()

}
