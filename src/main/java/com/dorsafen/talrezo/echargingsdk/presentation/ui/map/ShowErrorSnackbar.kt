/*
 * Shows the stored error message in a snackbar with a dismiss button. Invoke suspends until the
 * snackbar closes.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.material3.SnackbarHostState

internal class ShowErrorSnackbar(
    private val snackBarErrorState: SnackbarHostState,
    private val errorMessage: String,
) {
    suspend operator fun invoke() {
        snackBarErrorState.showSnackbar(
            message = errorMessage,
            withDismissAction = true,
        )
    }
}
