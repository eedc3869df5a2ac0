/*
 * Shows the activation loader when polling starts, but only during an activation.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal fun MapViewModel.activeServicePollingOnStart() {
    if (isActivation) {
        updateState(currentState.setLoadingActivateScooter())
    }
}
