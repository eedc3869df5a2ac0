package com.dorsafen.talrezo.multiservices.presentation.ui.map

/**
 * PredictionFilterDate, hold the prediction filter date
 *
 * @property monthNumber String, that represent month number
 * @property monthName String, represents the month name
 *
 * @constructor Create empty Prediction filter date
 */
data class PredictionFilterDate(
    val monthNumber: String? = null,
    val monthName: String? = null
)
