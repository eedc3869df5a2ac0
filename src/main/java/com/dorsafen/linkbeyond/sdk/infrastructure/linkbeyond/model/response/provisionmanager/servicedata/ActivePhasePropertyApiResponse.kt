/*
 * Gson model of active-phase settings: two Long time limits and two Boolean flags, which stay 0 or
 * false when a key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class ActivePhasePropertyApiResponse(
    @SerializedName("waitingDelayTime") val waitingDelayTime: Long,
    @SerializedName("maxTime") val maxTime: Long,
    @SerializedName("terminationDisabled") val terminationDisabled: Boolean,
    @SerializedName("feedbackRequired") val feedbackRequired: Boolean
)
