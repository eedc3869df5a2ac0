/*
 * Logs a failed scooter fetch and shows the scooter-loading error state.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import timber.log.Timber

internal fun MapViewModel.getScootersError(throwable: Throwable) {
    Timber.e(throwable)
    updateState(currentState.setLoadingScooterError())
}
