/*
 * Screen states for SOS: loading, failure, or data holding optional coordinates and a support
 * phone number.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos

sealed class SOSUiState {

    data object Initializing : SOSUiState()

    data object Error : SOSUiState()

    data class Data(
        val longitude: Double?,
        val latitude: Double?,
        val phoneNumber: String
    ): SOSUiState()
}
