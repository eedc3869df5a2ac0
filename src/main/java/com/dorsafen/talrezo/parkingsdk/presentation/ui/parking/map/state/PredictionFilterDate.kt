/*
 * Holds a prediction filter month as an optional number and name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

data class PredictionFilterDate(
    val monthNumber: String? = null,
    val monthName: String? = null,
)
