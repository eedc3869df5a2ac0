/*
 * Turns a failed active-service poll into map state: a stand not down and a missing helmet each
 * open their own dialog, and any other error shows a generic error.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterMissingHelmetException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterStandNotDownException
import timber.log.Timber

internal fun MapViewModel.activeServicePollingError(throwable: Throwable) {
    // Every error is logged before it is mapped.
    Timber.e(throwable)
    when (throwable) {
        is ScooterStandNotDownException -> {
            updateState(currentState.setStandNotDownDialog())
        }
        is ScooterMissingHelmetException -> {
            updateState(currentState.setMissingHelmetDialog())
        }
        else -> {
            updateState(currentState.setLoadingActivateScooterError(MapErrorType.GENERIC_ERROR))
        }
    }
}
