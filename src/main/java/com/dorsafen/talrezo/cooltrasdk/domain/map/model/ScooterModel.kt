/*
 * Serializable data holder for one scooter's plate, range, battery, price and in-range flag.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import java.io.Serializable

data class ScooterModel(
    val licensePlate: String?,
    val range: Int?,
    val rangeUnit: String?,
    val batteryPercentage: Int?,
    val isInRange: Boolean,
    val price: Double?
): Serializable
