/*
 * Gson response shape that pairs an on-street park's info with its coordinates.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OnStreetParkInfoApiResponse
import com.google.gson.annotations.SerializedName

data class ParkingLocationApiResponse(
    @SerializedName("onStreetParkInfo") val onStreetParkInfo: OnStreetParkInfoApiResponse,
    @SerializedName("coordinates") val coordinates: CoordinatesApiResponse?
)
