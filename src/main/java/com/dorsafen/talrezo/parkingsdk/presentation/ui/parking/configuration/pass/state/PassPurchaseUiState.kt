/*
 * Holds one immutable snapshot of UI flags, plus an optional error for a dialog.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state

import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

/**
 * The defaults give a starting state: nothing submitting, confirm button off, user authorized, no
 * dialog error. Use copy to change single fields.
 */
internal data class PassPurchaseUiState(
    val submitting: Boolean = false,
    val enableConfirmButton: Boolean = false,
    val disableSelector: Boolean = false,
    val disposeConfiguration: Boolean = false,
    val isAuthorized: Boolean = true,
    val showCompatibleProfileAlert: Boolean = false,
    val isRulesNotAllowedError: Boolean = false,
    val showProfileSelector: Boolean = false,
    val askUserToChooseCompatibleVehicle: Boolean = false,
    val dialogError: ErrorData? = null
)
