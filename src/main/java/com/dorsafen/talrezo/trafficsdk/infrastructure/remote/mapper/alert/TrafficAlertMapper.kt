/*
 * Converts traffic alert API responses, one at a time or a page at a time, into domain
 * TrafficAlertModel objects. Each nested part goes to its own injected mapper: highway, direction
 * path, entry and exit points, and the active period. mapItems supplies the list conversion that
 * the PageEntityMapper base class works with, reusing the single-item method for every element.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayDirectionMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayPointMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert.TrafficAlertApiResponse
import javax.inject.Inject

internal class TrafficAlertMapper @Inject constructor(
    private val highwayMapper: HighwayMapper,
    private val highwayDirectionMapper: HighwayDirectionMapper,
    private val highwayPointMapper: HighwayPointMapper,
    private val trafficAlertPeriodMapper: TrafficAlertPeriodMapper
) : PageEntityMapper<List<TrafficAlertApiResponse>, List<TrafficAlertModel>>() {

    /**
     * The id is copied as is. The entry point goes through mapToHighwayEntryPointModel, while the
     * exit point uses mapToHighwayPointModel, so changes to point mapping may need to touch both
     * methods.
     */
    fun mapToTrafficAlertModel(entity: TrafficAlertApiResponse): TrafficAlertModel {
        return TrafficAlertModel(
            id = entity.id,
            highway = highwayMapper.mapToHighwayModel(entity.highway),
            directionPath = highwayDirectionMapper.mapToHighwayDirectionModel(entity.directionPath),
            entryPoint = highwayPointMapper.mapToHighwayEntryPointModel(entity.entryPoint),
            exitPoint = highwayPointMapper.mapToHighwayPointModel(entity.exitPoint),
            period = trafficAlertPeriodMapper.mapToTrafficAlertPeriodModel(entity.period)
        )
    }

    override fun mapItems(apiPage: ApiPage<List<TrafficAlertApiResponse>>): List<TrafficAlertModel> {
        // Only the page's items are converted here, and an empty page gives an empty list.
        return apiPage.items.map { mapToTrafficAlertModel(it) }
    }
}
