/*
 * Gson model of a vehicle's details read from a JSON response, with each field bound to the key in
 * its annotation; only id and licensePlate are non-null types.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.response

import com.google.gson.annotations.SerializedName

data class VehicleDetailApiResponse(
    @SerializedName(value = "id")
    val id: Long,
    @SerializedName(value = "licensePlate")
    val licensePlate: String,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "isForeign")
    val isForeign: Boolean?,
    @SerializedName(value = "isFavorite")
    val isFavorite: Boolean?,
    @SerializedName(value = "associatedProfileIds")
    val associatedProfileIds: List<String>?,
    @SerializedName(value = "ownership")
    val ownership: String?,
)
