/*
 * Gson model of an availability reply; capacity, occupation and info each stay null when the JSON
 * omits them.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common

import com.google.gson.annotations.SerializedName

data class AvailabilityApiResponse(
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("occupation") val occupation: Int? = null,
    @SerializedName("info") val info: String? = null
)
