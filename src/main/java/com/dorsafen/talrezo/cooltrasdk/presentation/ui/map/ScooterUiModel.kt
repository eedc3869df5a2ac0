/*
 * Immutable value holder for one scooter offer's display data; rangeUnits and service may be null,
 * every other field is required.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel

data class ScooterUiModel(
    val offerId: String,
    val locationId: String,
    val licensePlate: String,
    val batteryPercentage: Int,
    val range: Int,
    val rangeUnits: String?,
    val price: String,
    val service: ServiceModel?,
    val isInRange: Boolean
)
