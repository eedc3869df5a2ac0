/*
 * Gson fills this class from the detailed off-street park JSON, with the same four non-null keys
 * as the summary form plus optional ones.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.CoordinatesApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field after type is nullable, so a missing key leaves it null; availableSpaces is a string
 * while totalSpaces is an Int, and contacts, tariffs and services hold nested response objects.
 */
data class OffStreetParkDetailedApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("coordinates") val coordinates: CoordinatesApiResponse,
    @SerializedName("type") val type: String,
    @SerializedName("infrastructureType") val infrastructureType: String?,
    @SerializedName("totalSpaces") val totalSpaces: Int?,
    @SerializedName("address") val address: String?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("availableSpaces") val availableSpaces: String?,
    @SerializedName("spacesColor") val spacesColor: String?,
    @SerializedName("contacts") val contacts: List<ContactsApiResponse>?,
    @SerializedName("tariffs") val tariffs: List<TariffsApiResponse>?,
    @SerializedName("services") val services: List<ParkServicesApiResponse>?,
)
