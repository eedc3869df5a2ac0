/*
 * Shows the given message in a dismissable snackbar on the host state. The call suspends until
 * that snackbar closes.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.material3.SnackbarHostState

internal class ShowMessageSnackbar(
    private val snackBarState: SnackbarHostState,
    private val message: String,
) {
    suspend operator fun invoke() {
        snackBarState.showSnackbar(
            message = message,
            withDismissAction = true,
        )
    }
}
