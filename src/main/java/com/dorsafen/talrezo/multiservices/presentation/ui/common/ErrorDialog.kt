/*
 * Shows a non-cancellable error dialog built from ErrorData, with visibility controlled by the
 * caller's state flag. Nothing is shown when the data is null.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

@Composable
fun ErrorDialog(
    state: MutableState<Boolean>,
    data: ErrorData?,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    // Returning before CustomDialog hides the dialog even while the state flag is true.
    if(data == null) return

    // A click outside does not close it; onDismiss may be null and is passed through as it is.
    CustomDialog(
        title = data.title,
        message = data.message,
        confirmButtonText = data.confirmButton,
        dismissButtonText = data.dismissButton,
        showDialog = state,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        dismissOnClickOutside = false
    )
}
