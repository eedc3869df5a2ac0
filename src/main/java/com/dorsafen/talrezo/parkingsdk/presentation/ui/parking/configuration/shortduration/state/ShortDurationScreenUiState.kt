package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state

/**
 * Data is the only subclass, so a when needs one branch.
 */
sealed class ShortDurationScreenUiState {
    data class Data(
        val uiState: ShortDurationUiState = ShortDurationUiState(),
        val data: ShortDurationData = ShortDurationData()
    ) : ShortDurationScreenUiState()
}
