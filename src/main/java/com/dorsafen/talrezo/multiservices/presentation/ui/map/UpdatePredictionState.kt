/*
 * Stores the selected prediction's schedule and type in the view model's state, or clears both to
 * null and NONE when no prediction is given.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType

internal suspend fun MapViewModel.updatePredictionState(prediction: PredictionModel?) {
    if (prediction != null) {
        // The color string must match a ParkingPredictionType constant name exactly, or valueOf
        // throws IllegalArgumentException.
        val predictionColor = ParkingPredictionType.valueOf(prediction.color)
        updateState(
            currentState.setCurrentPrediction(
                schedule = prediction.schedule,
                type = predictionColor
            )
        )
    } else {
        updateState(
            currentState.setCurrentPrediction(schedule = null, type = ParkingPredictionType.NONE)
        )
    }
}
