/*
 * Carries one parking session as Gson maps it from JSON, with each property bound to its
 * same-named key and the location nested as its own response object.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only vehicleName is nullable here; both times are parsed into Date, so the accepted text format
 * depends on how the Gson instance is configured.
 */
data class SessionTransactionApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("licensePlate")
    val licensePlate: String,
    @SerializedName("vehicleName")
    val vehicleName: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("status")
    val status: String,
    @SerializedName("canBeExtended")
    val canBeExtended: Boolean,
    @SerializedName("beginDateTime")
    val beginDateTime: Date,
    @SerializedName("endDateTime")
    val endDateTime: Date,
    @SerializedName("parkingLocation")
    val parkingLocation: ParkingLocationApiResponse
)
