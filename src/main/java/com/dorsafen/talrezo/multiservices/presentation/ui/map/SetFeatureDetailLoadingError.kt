/*
 * Switches the map view model's state to the feature loading error state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

internal suspend fun MapViewModel.setFeatureDetailLoadingError() {
    updateState(currentState.setLoadingFeatureError())
}
