/*
 * Tells station timeouts from charging timeouts inside StationInstructionsUiState.ErrorTimeout.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state

internal enum class TimeoutErrorType {
    STATION, CHARGING
}
