/*
 * Exposes map data to callers by delegating to the injected repository.
 */
package com.dorsafen.talrezo.parkingsdk.domain.map.usecase

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.parkingsdk.domain.map.repository.IMapRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetMapDataUseCase @Inject constructor(
    private val mapRepository: IMapRepository
) {

    /**
     * Use case to get map data
     */
    fun execute(): Flow<MapDataModel> {
        // Returns the repository flow as it is. Unlike GetMapboxFeaturesUseCase, it applies no
        // dispatcher switch.
        return mapRepository.getMapData()
    }
}
