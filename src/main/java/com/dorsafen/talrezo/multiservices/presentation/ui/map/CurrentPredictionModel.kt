/*
 * Immutable snapshot of a parking prediction's update time, schedule and type, defaulting to nulls
 * and NONE.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType

data class CurrentPredictionModel(
    val lastUpdated: Long? = null,
    val schedule: String? = null,
    val type: ParkingPredictionType = ParkingPredictionType.NONE
)
