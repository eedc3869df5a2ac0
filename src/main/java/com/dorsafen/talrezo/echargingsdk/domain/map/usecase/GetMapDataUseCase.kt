/*
 * Exposes the repository's map data Flow as is. Unlike the preference use cases it applies no
 * flowOn, so the repository work runs in the collector's context.
 */
package com.dorsafen.talrezo.echargingsdk.domain.map.usecase

import com.dorsafen.talrezo.echargingsdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapDataUseCase @Inject constructor(
    private val mapRepository: IMapRepository
) {
    fun execute(): Flow<MapDataModel> {
        return mapRepository.getMapData()
    }
}
