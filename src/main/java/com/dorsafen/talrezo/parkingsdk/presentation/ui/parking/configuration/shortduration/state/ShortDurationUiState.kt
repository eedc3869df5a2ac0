/*
 * Holds the short-duration parking configuration screen state as an immutable data class whose
 * default values describe the initial screen.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state

import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

/**
 * Every field has a default, so ShortDurationUiState() starts with the profile selector shown,
 * isAuthorized true, and both nullable fields null; any change needs a new instance, for example
 * through copy.
 */
data class ShortDurationUiState(
    val submitting: Boolean = false,
    val configurationCenter: Int = 0,
    val enableConfirmButton: Boolean = false,
    val currentTimerProgress: Int? = null,
    val disableSelector: Boolean = false,
    val showCompatibleProfileAlert: Boolean = false,
    val showProfileSelector: Boolean = true,
    val isAuthorized: Boolean = true,
    val isRulesNotAllowedError: Boolean = false,
    val showCompatibleVehiclesAlert: Boolean = false,
    val askUserToChooseCompatibleVehicle: Boolean = false,
    val dialogError: ErrorData? = null
)
