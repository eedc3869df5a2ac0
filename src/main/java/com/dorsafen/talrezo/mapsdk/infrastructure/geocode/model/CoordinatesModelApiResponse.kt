package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model

import com.google.gson.annotations.SerializedName

/**
 * A HERE position, as in "position": {"lat": 38.72, "lng": -9.14}.
 */
internal data class CoordinatesModelApiResponse(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
