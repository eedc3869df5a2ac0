package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal fun MapViewModel.activeServicePoolingOnStart() {
    // Only an activation shows the loading state; other polls stay silent.
    if (isActivation) {
        updateState(currentState.setLoadingActivateScooter())
    }
}
