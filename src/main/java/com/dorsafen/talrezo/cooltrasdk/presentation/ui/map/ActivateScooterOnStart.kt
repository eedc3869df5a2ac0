/*
 * Flags an activation, which polling later reads, and shows its loader.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal fun MapViewModel.activateScooterOnStart() {
    isActivation = true
    updateState(currentState.setLoadingActivateScooter())
}
