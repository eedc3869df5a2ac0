/*
 * Serializable payload for creating a vehicle, where every field is non-null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.model

import java.io.Serializable

data class RequestVehicleModel(
    val name: String,
    val licensePlate: String,
    val isForeign: Boolean
): Serializable
