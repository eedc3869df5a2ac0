/*
 * Case-insensitive substring search over vehicles by license plate or name; a null name never
 * matches, and an empty query keeps every vehicle.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.extensions

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

fun List<VehicleDetailsModel>.filterByQuery(query: String) =
    if (this.isEmpty()) emptyList() else filter {
        it.licensePlate.lowercase().contains(query.lowercase()) ||
            it.name?.lowercase()?.contains(query.lowercase()) == true
    }
