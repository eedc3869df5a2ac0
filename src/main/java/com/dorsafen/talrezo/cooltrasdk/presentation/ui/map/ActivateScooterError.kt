/*
 * Turns a failed scooter activation into map state: a payment failure shows the payment-method
 * error, reaching the reservation limit opens the max-trips dialog, and anything else shows a
 * trip-start error.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterMaxReservationsReached
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterPaymentException
import timber.log.Timber

internal fun MapViewModel.activateScooterError(throwable: Throwable) {
    // Logged before branching, so every failure is recorded.
    Timber.e(throwable)
    when (throwable) {
        is ScooterPaymentException -> {
            updateState(currentState.setLoadingActivateScooterError(MapErrorType.PAYMENT_METHOD_ERROR))
        }
        is ScooterMaxReservationsReached -> {
            updateState(currentState.setMaxTripsReachedDialog())
        }
        else -> {
            updateState(currentState.setLoadingActivateScooterError(MapErrorType.CANT_START_TRIP_ERROR))
        }
    }
}
