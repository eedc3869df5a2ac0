/*
 * Gson response describing one purchased parking pass: its cost, validity window, status and
 * nested parking location.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PassTransactionApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("profileId") val profileId: String,
    @SerializedName("name") val name: String,
    @SerializedName("cost") val cost: Double,
    @SerializedName("beginDateTime") val beginDateTime: Date,
    @SerializedName("endDateTime") val endDateTime: Date,
    @SerializedName("vehicleName") val vehicleName: String?,
    @SerializedName("status") val status: String,
    @SerializedName("parkingLocation") val parkingLocation: ParkingLocationApiResponse,
    @SerializedName("onStreetParkId") val onStreetParkId: Int,
    @SerializedName("passTypeId") val passTypeId:Long,
    @SerializedName("licensePlate")val licensePlate:String
)
