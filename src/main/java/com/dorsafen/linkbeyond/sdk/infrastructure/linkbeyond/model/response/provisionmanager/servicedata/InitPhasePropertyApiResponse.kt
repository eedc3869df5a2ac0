/*
 * Carries the init phase's start delay, read by Gson from the JSON key startDelayTime.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class InitPhasePropertyApiResponse(
    @SerializedName("startDelayTime")
    val startDelayTime: Long
)
