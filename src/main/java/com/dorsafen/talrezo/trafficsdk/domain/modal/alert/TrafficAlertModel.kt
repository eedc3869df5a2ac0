/*
 * Holds one traffic alert as full highway, direction, entry and exit point objects, plus its time
 * period.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if HighwayModel, DirectionModel and both point
 * types are Serializable too.
 */
data class TrafficAlertModel(
    val id: Long,
    val highway: HighwayModel,
    val directionPath: DirectionModel,
    val entryPoint: HighwayEntryPointModel,
    val exitPoint: HighwayPointModel,
    val period: TrafficAlertPeriodModel
) : Serializable
