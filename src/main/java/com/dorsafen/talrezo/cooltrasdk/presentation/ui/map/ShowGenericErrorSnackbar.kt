/*
 * Shows the message on the given host with a dismiss action, suspending until the snackbar is
 * dismissed or times out.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.material3.SnackbarHostState

suspend fun showGenericErrorSnackbar(
    snackBarErrorState: SnackbarHostState,
    genericErrorMessage: String
) {
    snackBarErrorState.showSnackbar(
        message = genericErrorMessage,
        withDismissAction = true
    )
}
