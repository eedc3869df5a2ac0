/*
 * Stores the chosen prediction's id and schedule as the current prediction, or clears both when
 * the prediction is null. The update runs in a new coroutine in viewModelScope and leaves
 * lastUpdated unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.setCurrentPrediction
import kotlinx.coroutines.launch

internal fun ParkingMapViewModel.setCurrentPredictionAction(prediction: PredictionModel?) {
    viewModelScope.launch {
        if (prediction != null) {
            updateState(
                currentState.setCurrentPrediction(
                    prediction.id,
                    prediction.schedule
                )
            )
        } else {
            updateState(
                currentState.setCurrentPrediction(
                    null,
                    null
                )
            )
        }
    }
}
