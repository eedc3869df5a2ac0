package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import androidx.compose.runtime.Composable

/**
 * Fixed idle state: the NIF is not valid, and both callbacks ignore their input.
 */
val ConfirmNifContentLambda: @Composable () -> Unit =
    {
        ConfirmNifContent(
            isNifValid = false,
            onValidateNif = { _, _ -> },
            onContinue = {}
        )
    }
