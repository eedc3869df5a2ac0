/*
 * Forwards map-data requests to the single injected use case and returns its Flow unchanged,
 * holding no state.
 */
package com.dorsafen.talrezo.mapsdk.application.manager

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.data.usecase.GetMapDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MapManager @Inject constructor(
    private val getMapDataUseCase: GetMapDataUseCase
) {

    fun getMapData(): Flow<MapDataModel> {
        return getMapDataUseCase.execute()
    }
}
