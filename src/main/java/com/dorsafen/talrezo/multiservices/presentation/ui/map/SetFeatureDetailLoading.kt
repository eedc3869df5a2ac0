/*
 * Switches the map view model's state to the feature loading state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

internal suspend fun MapViewModel.setFeatureDetailLoading() {
    updateState(currentState.setLoadingFeature())
}
