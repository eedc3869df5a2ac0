/*
 * Passes the repository's map data flow straight through with no dispatcher change, so it runs in
 * the collector's context, and null emissions are forwarded as they are.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.map

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapDataUseCase @Inject constructor(private val mapRepository: IMapRepository) {
    fun execute(): Flow<MapDataModel?> {
        return mapRepository.getMapData()
    }
}
