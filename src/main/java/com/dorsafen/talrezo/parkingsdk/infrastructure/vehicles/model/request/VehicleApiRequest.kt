/*
 * Request body whose fields Gson maps to the JSON keys named in each annotation; only isForeign
 * may be null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request

import com.google.gson.annotations.SerializedName

data class VehicleApiRequest(
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "licensePlate")
    val licensePlate: String,
    @SerializedName(value = "isForeign")
    val isForeign: Boolean?
)
