package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Empty code with sending false shows the step before any input; the no-op callbacks ignore typing
 * and submit.
 */
private val confirmEmailStepPreviewContent = @Composable {
    ConfirmEmailStepContent(
        code = "",
        sending = false,
        onCodeChange = {},
        onSubmitClick = {}
    )
}

/**
 * Shows the empty confirm email step inside a Surface.
 */
@Suppress("detekt:UnusedPrivateMember")
private val confirmEmailStepPreviewSurface = @Composable {
    Surface(content = confirmEmailStepPreviewContent)
}
