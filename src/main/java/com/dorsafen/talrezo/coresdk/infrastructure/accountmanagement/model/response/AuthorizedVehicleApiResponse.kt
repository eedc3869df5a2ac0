/*
 * Gson target for one vehicle's plate; isForeign is nullable, so a missing value stays distinct
 * from false.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class AuthorizedVehicleApiResponse(
    @SerializedName("isForeign")
    val isForeign: Boolean?,
    @SerializedName("licensePlate")
    val licensePlate: String
)
