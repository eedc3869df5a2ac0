/*
 * Holds the pass purchase screen state as one data case that pairs view flags (uiData) with the
 * user's selections (data), both defaulting to empty instances.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state

internal sealed class PassPurchaseScreenUiState {
    data class Data(
        val uiData: PassPurchaseUiState = PassPurchaseUiState(),
        val data: PassPurchaseData = PassPurchaseData()
    ) : PassPurchaseScreenUiState()
}
