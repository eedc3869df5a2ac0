/*
 * Selected prediction's id and schedule, plus the minutes since that schedule.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

data class CurrentPredictionModel(
    val id: String? = null,
    val lastUpdated: Long? = null,
    val schedule: String? = null,
)
