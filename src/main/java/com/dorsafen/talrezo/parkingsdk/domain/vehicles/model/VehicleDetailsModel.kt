/*
 * Serializable detail view of one vehicle, combining its identifiers, flags, ownership category
 * and associated profile ids.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.model

import java.io.Serializable

data class VehicleDetailsModel(
    val id: Long,
    val licensePlate: String,
    val name: String?,
    val isForeign: Boolean,
    val isFavorite: Boolean,
    val ownership: VehicleOwnership,
    val associatedProfileIds: List<String>
):Serializable
