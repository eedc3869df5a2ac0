/*
 * Gson request body that carries a required GeoJSON fence, the full flag and an optional filter.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common.FilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName

/**
 * filter has no default, so callers must pass it explicitly, null included.
 */
data class NearMeApiRequest (

    @SerializedName("fence")
    val fence: GeoJsonApiResponse,

    @SerializedName("full")
    val isFull: Boolean,

    @SerializedName("filter")
    val filter: FilterApiRequest?

)
