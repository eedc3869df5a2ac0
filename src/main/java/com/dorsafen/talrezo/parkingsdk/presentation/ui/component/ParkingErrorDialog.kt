/*
 * Shows an error dialog built from ErrorData that a tap outside cannot close, passing its texts
 * and the caller's visibility state and callbacks straight to CustomDialog.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

@Composable
internal fun ParkingErrorDialog(
    dialogState: MutableState<Boolean>,
    data: ErrorData?,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    // With no error data nothing is drawn, even if dialogState is true.
    data ?: return
    CustomDialog(
        title = data.title,
        message = data.message,
        confirmButtonText = data.confirmButton,
        dismissButtonText = data.dismissButton,
        showDialog = dialogState,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        dismissOnClickOutside = false
    )
}
