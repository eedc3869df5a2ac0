/*
 * Gson model holding four Long activation timings and a nested delete object.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * The JSON key cancelationDelay fills cancellationDelay, so the property can be renamed but the
 * SerializedName string must keep matching the payload.
 */
data class ActivationWorkflowApiResponse(
    @SerializedName("cancelationDelay") val cancellationDelay: Long,
    @SerializedName("recurrence") val recurrence: Long,
    @SerializedName("startDelay") val startDelay: Long,
    @SerializedName("waitingDelay") val waitingDelay: Long,
    @SerializedName("delete") val delete: DeleteApiResponse
)
