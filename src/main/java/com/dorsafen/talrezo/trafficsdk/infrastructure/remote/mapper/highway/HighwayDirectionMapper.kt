/*
 * Builds domain direction models from highway direction responses. The direction string becomes a
 * DirectionOrientation, and entry points go to HighwayPointMapper, which also maps their exit
 * points.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.DirectionApiResponse
import javax.inject.Inject

class HighwayDirectionMapper @Inject constructor(
    private val  highwayPointMapper: HighwayPointMapper
) {

    fun mapToHighwayDirectionModelList(list: List<DirectionApiResponse>): List<DirectionModel> {
        return list.map {
            mapToHighwayDirectionModel(it)
        }
    }

    fun mapToHighwayDirectionModel(entity: DirectionApiResponse): DirectionModel {
        // The direction string must match a DirectionOrientation name exactly, case included. Any
        // other value makes valueOf throw, so the list method fails as a whole instead of skipping
        // that entry.
        return DirectionModel(
            direction = DirectionOrientation.valueOf(entity.direction),
            from = entity.from,
            to = entity.to,
            entryPoints = highwayPointMapper.mapToHighwayEntryPointModelList(entity.entryPoints)
        )
    }
}
