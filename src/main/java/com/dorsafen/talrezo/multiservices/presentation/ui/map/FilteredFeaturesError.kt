package com.dorsafen.talrezo.multiservices.presentation.ui.map

import timber.log.Timber

/**
 * Handles errors and updates state to show error snackbar
 */
internal suspend fun MapViewModel.filteredFeaturesError(error: Throwable) {
    // The error is only logged here. setSnackbarError receives none of its details.
    Timber.e(error)
    updateState(currentState.setSnackbarError())
}
