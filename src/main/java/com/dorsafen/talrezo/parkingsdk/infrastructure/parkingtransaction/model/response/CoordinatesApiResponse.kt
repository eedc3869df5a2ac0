/*
 * Gson reads a JSON object's latitude and longitude numbers into this pair of doubles.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.google.gson.annotations.SerializedName

data class CoordinatesApiResponse(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
