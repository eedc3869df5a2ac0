/*
 * Shows the error in a dismissible snackbar, suspending the caller until it is dismissed or times
 * out.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import androidx.compose.material3.SnackbarHostState

internal suspend fun showErrorSnackbar(snackBarState: SnackbarHostState, errorMessage: String) {
    snackBarState.showSnackbar(
        message = errorMessage,
        withDismissAction = true
    )
}
