/*
 * Calls dismissDialog, then sets the activate-scooter loading state.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal fun MapViewModel.onTerminateScooterStart() {
    dismissDialog()
    updateState(
        currentState.setLoadingActivateScooter()
    )
}
