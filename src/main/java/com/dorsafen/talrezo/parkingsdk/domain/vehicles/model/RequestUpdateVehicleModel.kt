/*
 * Serializable payload for editing a vehicle's name and favorite flag.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.model

import java.io.Serializable

data class RequestUpdateVehicleModel(
    val name: String?,
    val isFavorite: Boolean
): Serializable
