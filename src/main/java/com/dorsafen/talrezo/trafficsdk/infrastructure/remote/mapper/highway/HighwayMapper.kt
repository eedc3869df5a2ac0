/*
 * Maps highway responses to domain highway models by copying id and name. The list method keeps
 * order and length, so an empty list yields an empty list.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayApiResponse
import javax.inject.Inject

class HighwayMapper @Inject constructor() {

    fun mapToHighwayModelList(list: List<HighwayApiResponse>): List<HighwayModel> {
        return list.map {
            mapToHighwayModel(it)
        }
    }

    fun mapToHighwayModel(entity: HighwayApiResponse): HighwayModel {
        return HighwayModel(
            id = entity.id,
            name = entity.name
        )
    }
}
