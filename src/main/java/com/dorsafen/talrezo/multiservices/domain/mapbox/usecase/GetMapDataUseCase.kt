/*
 * Gives the repository's map data a single injectable entry point, with execute returning the
 * repository's Flow as it is.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.usecase

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMapDataUseCase @Inject constructor(
    private val mapRepository: IMapRepository
) {
    fun execute(): Flow<MapDataModel> = mapRepository.getMapData()
}
