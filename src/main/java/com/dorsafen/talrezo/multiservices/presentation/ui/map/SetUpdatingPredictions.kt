package com.dorsafen.talrezo.multiservices.presentation.ui.map

/**
 * Sets state to show updating predictions
 */
internal suspend fun MapViewModel.setUpdatingPredictions() {
    updateState(currentState.setUpdatingPredictions())
}
