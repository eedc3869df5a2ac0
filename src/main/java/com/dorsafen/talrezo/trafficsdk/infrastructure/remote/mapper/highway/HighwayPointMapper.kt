/*
 * Maps highway entry points, and the exit points nested under each, from API responses to domain
 * models. The public list method walks the entry points, each entry's exit list goes through a
 * private list helper, and a single point copies only its id and name.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.EntryPointApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayPointApiResponse
import javax.inject.Inject

class HighwayPointMapper @Inject constructor() {

    fun mapToHighwayEntryPointModelList(list: List<EntryPointApiResponse>): List<HighwayEntryPointModel> {
        return list.map {
            mapToHighwayEntryPointModel(it)
        }
    }

    fun mapToHighwayEntryPointModel(entity: EntryPointApiResponse): HighwayEntryPointModel {
        // A null exitPoint stays null in the model, while an empty list becomes an empty list, so
        // callers can still tell the two apart.
        return HighwayEntryPointModel(
            id = entity.id,
            name = entity.name,
            exitPoints = entity.exitPoint?.let(this::mapToHighwayPointModelList)
        )
    }

    private fun mapToHighwayPointModelList(list: List<HighwayPointApiResponse>): List<HighwayPointModel> {
        return list.map {
            mapToHighwayPointModel(it)
        }
    }

    fun mapToHighwayPointModel(entity: HighwayPointApiResponse): HighwayPointModel {
        return HighwayPointModel(
            id = entity.id,
            name = entity.name
        )
    }
}
