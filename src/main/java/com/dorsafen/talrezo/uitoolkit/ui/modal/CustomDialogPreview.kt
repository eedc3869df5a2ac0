/*
 * Shows CustomDialog with sample text, starting open.
 */
package com.dorsafen.talrezo.uitoolkit.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun CustomDialogPreview() {
    // remember keeps this state across recompositions, and starting at true makes the dialog
    // visible at first.
    val showDialog = remember { mutableStateOf(true) }

    // The empty onDismiss adds no extra handling on dismissal.
    CustomDialog(
        title = "Title",
        message = "Modal body text goes here.",
        confirmButtonText = "Ok",
        dismissButtonText = "Fechar",
        showDialog = showDialog,
        onDismiss = {

        }
    )
}
