/*
 * Screen state: Initializing until loaded, then Data carrying the button's enabled flag.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.location

sealed class LocationConsentUiState {

    data object Initializing : LocationConsentUiState()

    data class Data(val isButtonEnabled: Boolean) : LocationConsentUiState()
}
