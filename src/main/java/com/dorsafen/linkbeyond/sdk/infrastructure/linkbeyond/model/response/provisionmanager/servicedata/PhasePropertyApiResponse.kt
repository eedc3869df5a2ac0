/*
 * Groups a service's per-phase property objects under the JSON keys init, pay, cancel, start,
 * active, terminated and expired, each mapped to its own response type.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Active and expired are the only phases typed non-null with no default, so building this in
 * Kotlin requires both.
 */
data class PhasePropertyApiResponse(
    @SerializedName("init")
    val initPhaseProperty: InitPhasePropertyApiResponse? = null,
    @SerializedName("pay")
    val payPhaseProperty: PayPhasePropertyApiResponse? = null,
    @SerializedName("cancel")
    val cancelPhaseProperty: CancelPhasePropertyApiResponse? = null,
    @SerializedName("start")
    val startPhaseProperty: StartPhasePropertyApiResponse? = null,
    @SerializedName("active")
    val activePhaseProperty: ActivePhasePropertyApiResponse,
    @SerializedName("terminated")
    val terminatedPhaseProperty: TerminatedPhasePropertyApiResponse? = null,
    @SerializedName("expired")
    val expiredPhaseProperty: ExpiredPhasePropertyApiResponse
)
