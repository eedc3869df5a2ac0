/*
 * Sets the snackbar error state when the nearby scooters flow fails in tryRequestNearByScooters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

internal class TryRequestNearByScootersOnCatch(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(viewModel.currentState.setSnackbarError())
    }
}
