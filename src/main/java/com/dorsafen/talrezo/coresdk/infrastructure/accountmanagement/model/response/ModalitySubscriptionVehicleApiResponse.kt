/*
 * Gson maps JSON keys onto these properties by the names in SerializedName; only description may
 * be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class ModalitySubscriptionVehicleApiResponse(
    @SerializedName("licensePlate")
    val licensePlate: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("iai")
    val iai: String
)
