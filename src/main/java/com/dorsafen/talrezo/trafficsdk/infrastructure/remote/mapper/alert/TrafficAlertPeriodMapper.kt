/*
 * Converts an alert's period between its API and domain forms in both directions. Begin and end
 * are copied unchanged, and the weekday list goes to WeekDaysMapper. The reverse direction is used
 * by TrafficAlertRequestMapper, so outgoing requests reuse the response period type.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert.TrafficAlertPeriodApiResponse
import javax.inject.Inject

internal class TrafficAlertPeriodMapper @Inject constructor(
    private val weekDaysMapper: WeekDaysMapper
) {

    fun mapToTrafficAlertPeriodModel(
        entity: TrafficAlertPeriodApiResponse
    ): TrafficAlertPeriodModel {
        // This throws if any day string is not a WeekDay constant name, because WeekDaysMapper
        // uses valueOf.
        return TrafficAlertPeriodModel(
            begin = entity.begin,
            end = entity.end,
            days = weekDaysMapper.mapToWeekDaysModel(entity.days)
        )
    }

    fun mapToTrafficAlertPeriodApiResponse(
        entity: TrafficAlertPeriodModel
    ): TrafficAlertPeriodApiResponse {
        return TrafficAlertPeriodApiResponse(
            begin = entity.begin,
            end = entity.end,
            days = weekDaysMapper.mapToWeekDaysApiResponse(entity.days)
        )
    }
}
