/*
 * Vehicle details of a transaction, read from JSON by Gson.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName

/**
 * All three fields may be null.
 */
data class TransactionVehicleRemoteEntity(
    @SerializedName("licensePlate")
    val licensePlate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("obuId")
    val obuId: String?
)
