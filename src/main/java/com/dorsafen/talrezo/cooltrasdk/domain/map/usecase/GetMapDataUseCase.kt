/*
 * Returns the repository's map data flow directly; there is no flowOn here, so it runs in whatever
 * context the collector uses.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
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
