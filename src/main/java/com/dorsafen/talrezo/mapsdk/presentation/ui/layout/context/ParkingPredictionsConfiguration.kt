/*
 * Nests optional on-street and filter settings, both defaulting to null, beside a show flag that
 * defaults to true.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

data class ParkingPredictionsConfiguration(
    val show: Boolean = true,
    val onStreetPredictions: ParkingPredictionOnStreetConfiguration? = null,
    val filters: PredictionsFilterConfiguration? = null,
)
