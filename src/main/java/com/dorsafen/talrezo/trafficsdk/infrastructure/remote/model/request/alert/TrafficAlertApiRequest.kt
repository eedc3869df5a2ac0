/*
 * Body of a traffic alert request that Gson writes under the listed keys. The period reuses the
 * response period type, so requests and responses share one JSON shape for it.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.request.alert

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert.TrafficAlertPeriodApiResponse
import com.google.gson.annotations.SerializedName

data class TrafficAlertApiRequest(
    @SerializedName("highwayId")
    val highwayId: Long,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("entryPointId")
    val entryPointId: Long,
    @SerializedName("exitPointId")
    val exitPointId: Long,
    @SerializedName("period")
    val period: TrafficAlertPeriodApiResponse
)
