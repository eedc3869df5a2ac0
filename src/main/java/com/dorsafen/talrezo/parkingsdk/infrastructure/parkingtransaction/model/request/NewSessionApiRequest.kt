/*
 * Gson request body for starting a parking session at an on-street park.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request

import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.CoordinatesApiResponse
import com.google.gson.annotations.SerializedName

/**
 * It nests the response-side coordinates type, so a session's location is sent in the same JSON
 * shape the API returns.
 */
data class NewSessionApiRequest(
    @SerializedName("onStreetParkId") val onStreetParkId: Long,
    @SerializedName("address") val address: String,
    @SerializedName("cost") val cost: Double,
    @SerializedName("coordinates") val coordinates: CoordinatesApiResponse,
    @SerializedName("licensePlate") val licensePlate: String,
    @SerializedName("duration") val duration: Long,
)
