/*
 * Gson maps the summary JSON of an off-street park onto this class, using the key in each
 * @SerializedName annotation.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.CoordinatesApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Holds only id, name, coordinates and type, and none of them is declared nullable.
 */
data class OffStreetParkApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("coordinates") val coordinates: CoordinatesApiResponse,
    @SerializedName("type") val type: String
)
