/*
 * Gson maps the detailed on-street park JSON here: id, name, zone and operator are non-null, and
 * the rest may be null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

/**
 * zoneDateTime stays a raw string, and tariffs and passTypes come as lists of nested responses.
 */
data class OnStreetParkDetailedApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("zoneDateTime") val zoneDateTime: String?,
    @SerializedName("name") val name: String,
    @SerializedName("zone") val zone: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("onStreetParkInfo") val onStreetParkInfo: String?,
    @SerializedName("tariffs") val tariffs: List<TariffsApiResponse>?,
    @SerializedName("tariffInfo") val tariffInfo: String?,
    @SerializedName("passTypes") val passTypes: List<PassTypesApiResponse>?
)
