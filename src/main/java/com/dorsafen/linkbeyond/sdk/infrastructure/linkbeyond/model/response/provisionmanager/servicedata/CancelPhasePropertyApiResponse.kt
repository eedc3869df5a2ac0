/*
 * Holds a cancellation delay time as a Long, read from a single JSON key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is spelled "cancelationDelayTime", with one l.
 */
data class CancelPhasePropertyApiResponse(
    @SerializedName("cancelationDelayTime")
    val cancellationDelayTime: Long,
)
