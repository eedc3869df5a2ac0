/*
 * Refers to the highway and its entry and exit points by id and direction, rather than by the full
 * objects TrafficAlertModel holds.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import java.io.Serializable

data class TrafficAlertRequestModel(
    val highwayId: Long,
    val direction: DirectionOrientation,
    val entryPointId: Long,
    val exitPointId: Long,
    val period: TrafficAlertPeriodModel
) : Serializable
