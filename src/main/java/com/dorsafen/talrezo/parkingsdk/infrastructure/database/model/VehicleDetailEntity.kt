/*
 * Defines the Room row for table Vehicle, keyed by id, with a plate, an optional name, two flags,
 * profile ids and ownership text.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Vehicle")
data class VehicleDetailEntity(
    @PrimaryKey val id: Long,
    val licensePlate: String,
    val name: String?,
    val isForeign: Boolean,
    val isFavorite: Boolean,
    val associatedProfileIds: List<String>,
    val ownership: String
)
