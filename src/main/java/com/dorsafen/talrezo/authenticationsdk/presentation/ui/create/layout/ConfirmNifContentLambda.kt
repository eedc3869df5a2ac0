package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import androidx.compose.runtime.Composable

/**
 * Fixed idle state: never loading, and both callbacks ignore their input.
 */
val ConfirmNifContentLambda: @Composable () -> Unit =
    {
        ConfirmNifContent(
            isLoading = false,
            confirmable = { _, _ -> },
            onConfirmClick = {}
        )
    }
