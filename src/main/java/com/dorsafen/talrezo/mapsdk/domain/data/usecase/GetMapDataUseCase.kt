/*
 * Exposes map data to callers by handing back the injected repository's Flow unchanged, with no
 * caching or transformation added here.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.usecase

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.data.repository.IMapDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapDataUseCase @Inject constructor(
    private val mapRepository: IMapDataRepository
) {

    fun execute(): Flow<MapDataModel> {
        return mapRepository.getMapData()
    }

}
