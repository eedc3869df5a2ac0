/*
 * Sets the feature loading error state when the speed camera detail flow fails.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

internal class SpeedCameraDetailOnCatch(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(viewModel.currentState.setLoadingFeatureError())
    }
}
