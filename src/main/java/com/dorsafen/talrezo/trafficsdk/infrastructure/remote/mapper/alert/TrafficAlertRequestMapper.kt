/*
 * Builds the request body for creating or updating an alert from a domain request model. The ids
 * are passed through unchanged.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.request.alert.TrafficAlertApiRequest
import javax.inject.Inject

internal class TrafficAlertRequestMapper @Inject constructor(
    private val trafficAlertPeriodMapper: TrafficAlertPeriodMapper
) {

    fun mapToTrafficAlertApiRequest(entity: TrafficAlertRequestModel): TrafficAlertApiRequest {
        return TrafficAlertApiRequest(
            highwayId = entity.highwayId,
            direction = entity.direction.name,
            entryPointId = entity.entryPointId,
            exitPointId = entity.exitPointId,
            period = trafficAlertPeriodMapper.mapToTrafficAlertPeriodApiResponse(
                entity.period
            )
        )
    }
}
