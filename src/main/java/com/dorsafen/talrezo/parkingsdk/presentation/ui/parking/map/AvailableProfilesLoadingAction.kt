package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

class AvailableProfilesLoadingAction(private val onLoading: (() -> Unit)?) {
    suspend operator fun invoke() {
        // A null callback makes this a no-op.
        onLoading?.invoke()
    }
}
