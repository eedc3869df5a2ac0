/*
 * Gson decodes parking rules from JSON into this class, including an optional list of authorized
 * vehicles.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * authorizedVehicles may be null or empty.
 */
data class ParkingRulesApiResponse(
    @SerializedName("paymentPass")
    val paymentPass: Boolean,

    @SerializedName("vehicleAuthorizationType")
    val vehicleAuthorizationType: String,

    @SerializedName("authorizedVehicles")
    val authorizedVehicles: List<AuthorizedVehicleApiResponse>?
)
