package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Empty email with isResend false shows the step before any resend; the no-op callbacks ignore
 * resend and close.
 */
private val confirmEmailStepPreviewContent = @Composable {
    ConfirmEmailStepContent(
        email = "",
        isResend = false,
        onResendEmailClick = {},
        onCloseRequest = {}
    )
}

/**
 * Shows the empty confirm email step inside a Surface.
 */
@Suppress("detekt:UnusedPrivateMember")
private val confirmEmailStepPreviewSurface = @Composable {
    Surface(content = confirmEmailStepPreviewContent)
}
