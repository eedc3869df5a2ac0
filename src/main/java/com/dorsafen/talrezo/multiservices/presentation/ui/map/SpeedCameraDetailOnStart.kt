/*
 * Sets the feature loading state before the speed camera detail flow is collected.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

internal class SpeedCameraDetailOnStart(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(viewModel.currentState.setLoadingFeature())
    }
}
