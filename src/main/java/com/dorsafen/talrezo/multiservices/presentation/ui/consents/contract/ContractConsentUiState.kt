/*
 * Screen state for contract consent: Initializing before data loads, then Data carrying whether
 * the button is enabled.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract

sealed class ContractConsentUiState {
    data object Initializing : ContractConsentUiState()

    data class Data(
        val isButtonEnabled: Boolean
    ) : ContractConsentUiState()
}
