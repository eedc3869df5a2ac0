package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common

import com.google.gson.annotations.SerializedName

/**
 * A GeoJSON geometry. Positions are [longitude, latitude] lists, nested so that a polygon's first
 * ring is coordinates.first().first() and a point is coordinates.first().first().first().
 */
data class GeoJsonApiResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("coordinates") val coordinates: List<List<List<List<Double>>>>? = null
)
