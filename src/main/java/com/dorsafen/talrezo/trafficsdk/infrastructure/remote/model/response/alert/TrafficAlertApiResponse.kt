/*
 * Holds one traffic alert as Gson decodes it from a remote JSON response. Each property is filled
 * from the key named in its annotation: the id, the highway, the direction path, the entry and
 * exit points, and the period when the alert applies.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.DirectionApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.EntryPointApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayPointApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Highway, direction and points stay as nested response objects rather than flat ids.
 */
data class TrafficAlertApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("highway")
    val highway: HighwayApiResponse,
    @SerializedName("directionPath")
    val directionPath: DirectionApiResponse,
    @SerializedName("entryPoint")
    val entryPoint: EntryPointApiResponse,
    @SerializedName("exitPoint")
    val exitPoint: HighwayPointApiResponse,
    @SerializedName("period")
    val period: TrafficAlertPeriodApiResponse,
)
