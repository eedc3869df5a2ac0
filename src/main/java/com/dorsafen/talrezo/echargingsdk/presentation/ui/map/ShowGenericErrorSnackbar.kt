/*
 * Shows the stored generic error text in a snackbar with a dismiss button, suspending the calling
 * coroutine until the snackbar goes away.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.material3.SnackbarHostState

internal class ShowGenericErrorSnackbar(
    private val snackBarErrorState: SnackbarHostState,
    private val snackBarGenericErrorMessage: String,
) {
    suspend operator fun invoke() {
        snackBarErrorState.showSnackbar(
            message = snackBarGenericErrorMessage,
            withDismissAction = true,
        )
    }
}
