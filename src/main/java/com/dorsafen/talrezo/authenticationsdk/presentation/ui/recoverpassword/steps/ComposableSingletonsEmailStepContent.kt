package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * isEmailValid false shows the idle form; every callback is a no-op, so typing, links and submit
 * do nothing.
 */
private val emailStepPreviewContent = @Composable {
    EmailStepContent(
        isEmailValid = false,
        onEmailValueChanged = {},
        onContinueClick = {},
        onForgotEmailClick = {},
        onCloseRequest = {}
    )
}

/**
 * Shows the empty email step inside a Surface.
 */
@Suppress("detekt:UnusedPrivateMember")
private val emailStepPreviewSurface = @Composable {
    Surface(content = emailStepPreviewContent)
}
