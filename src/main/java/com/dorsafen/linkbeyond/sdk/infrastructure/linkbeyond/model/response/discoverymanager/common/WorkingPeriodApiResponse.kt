/*
 * Keeps a working period's begin and end exactly as the JSON strings, with no parsing or check.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

data class WorkingPeriodApiResponse(
    @SerializedName("begin") val begin: String,
    @SerializedName("end") val end: String
)
