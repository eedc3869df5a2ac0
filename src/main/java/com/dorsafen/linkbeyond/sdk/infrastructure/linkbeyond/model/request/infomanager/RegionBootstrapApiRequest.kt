/*
 * Gson request body that reuses the GeoJsonApiResponse type for an optional position, plus an
 * optional Long lastRegionDate. Both default to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName

data class RegionBootstrapApiRequest(
    @SerializedName("position")
    val position: GeoJsonApiResponse? = null,
    @SerializedName("lastRegionDate")
    val lastRegionDate: Long? = null
)
