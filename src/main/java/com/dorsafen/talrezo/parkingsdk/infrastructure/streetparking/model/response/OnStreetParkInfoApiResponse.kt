/*
 * Gson maps the on-street park info object, with system, operator, zone, park name and park id all
 * declared non-null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class OnStreetParkInfoApiResponse(
    @SerializedName("system") val system: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("zone") val zone: String,
    @SerializedName("onStreetParkName") val onStreetParkName: String,
    @SerializedName("onStreetParkId") val onStreetParkId: Long,
)
