/*
 * Request body for a vehicle update; both fields are nullable, so a caller can pass null for
 * either one.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request

import com.google.gson.annotations.SerializedName

data class VehicleUpdateApiRequest(
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "isFavorite")
    val isFavorite: Boolean?
)
