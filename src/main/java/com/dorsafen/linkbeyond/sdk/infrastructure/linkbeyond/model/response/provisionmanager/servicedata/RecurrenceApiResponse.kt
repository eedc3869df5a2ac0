/*
 * Says whether recurrence is allowed and gives its timeout; neither property is nullable or has a
 * default.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class RecurrenceApiResponse(
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("timeout")
    val timeout: Long,
)
