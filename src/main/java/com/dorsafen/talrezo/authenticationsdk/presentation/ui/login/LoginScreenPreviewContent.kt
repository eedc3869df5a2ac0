package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

import androidx.compose.runtime.Composable

// Login content with no-op callbacks and a validator that accepts any username
internal val LoginScreenPreviewContent: @Composable () -> Unit = {
    LoginContent(
        onPasswordResetClick = {},
        onRegisterClick = {},
        onSuccessfulAuth = {},
        onAuthError = {},
        onLogin = { _, _ -> },
        onValidateUsername = { _ -> true }
    )
}
