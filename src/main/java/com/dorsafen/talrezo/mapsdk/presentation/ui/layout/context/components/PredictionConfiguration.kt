/*
 * Holds the prediction display settings; the on-street prediction may be null, and the tooltip
 * click callback is null by default.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType

data class PredictionConfiguration(
    val currentOnStreetPrediction: ParkingPredictionType?,
    val hasPredictionFilter: Boolean,
    val showPredictionTooltip: Boolean,
    val onTooltipClick: (() -> Unit)? = null
)
