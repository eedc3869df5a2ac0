/*
 * Adds readers and transitions for StationInstructionsUiState, and each transition returns a new
 * copy rather than changing the state. The transitions and the service and isCountdownFinished
 * readers use a hard cast to Data. Calling them on None, an error state or Complete therefore
 * throws ClassCastException. Only profiles and selectedProfile fall back to null. The JvmName sets
 * the Java class name for these functions.
 */
@file:JvmName("StationInstructionsUiStateKt")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.StationInstructionsUiState.Data
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel

internal val StationInstructionsUiState.isCountdownFinished: Boolean get() = (this as Data).isCountdownFinished
internal val StationInstructionsUiState.service: ServiceUiModel get() = (this as Data).service
internal val StationInstructionsUiState.profiles: List<AvailableProfileModel>? get() = (this as? Data)?.profiles
internal val StationInstructionsUiState.selectedProfile: AvailableProfileModel? get() = (this as? Data)?.selectedProfile

/**
 * Picks the first profile whose id matches, so with duplicate ids the earlier one wins. An unknown
 * id leaves the selection null. Any shown error dialog is closed.
 */
internal fun StationInstructionsUiState.setSelectedProfile(id: String): StationInstructionsUiState {
    return (this as Data).copy(
        selectedProfile = profiles.firstOrNull { it.profileId == id },
        showErrorDialog = false,
    )
}

internal fun StationInstructionsUiState.setInitializingService(): StationInstructionsUiState {
    return (this as Data).copy(
        isInitializing = true
    )
}

/**
 * Leaving out isFinished resets the finished flag to false.
 */
internal fun StationInstructionsUiState.updateCountdown(
    countdown: Long,
    isFinished: Boolean = false
): StationInstructionsUiState {
    return (this as Data).copy(
        isCountdownFinished = isFinished,
        countdown = countdown
    )
}

/**
 * Also clears isInitializing, undoing setInitializingService.
 */
internal fun StationInstructionsUiState.showErrorDialog(): StationInstructionsUiState {
    return (this as Data).copy(
        isInitializing = false,
        showErrorDialog = true
    )
}

internal fun StationInstructionsUiState.clearErrorDialog(): StationInstructionsUiState {
    return (this as Data).copy(
        showErrorDialog = false
    )
}
