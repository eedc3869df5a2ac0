/*
 * Gson reads a camera's latitude and longitude from JSON into these two doubles.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera

import com.google.gson.annotations.SerializedName

data class CoordinatesApiResponse(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
