/*
 * Logs a failed trip termination and sets the activate-scooter error state with
 * CANT_STOP_TRIP_ERROR.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import timber.log.Timber

internal fun MapViewModel.onTerminateScooterError(
    e: Throwable
) {
    Timber.e(e)
    updateState(
        currentState.setLoadingActivateScooterError(
            mapErrorType = MapErrorType.CANT_STOP_TRIP_ERROR
        )
    )
}
