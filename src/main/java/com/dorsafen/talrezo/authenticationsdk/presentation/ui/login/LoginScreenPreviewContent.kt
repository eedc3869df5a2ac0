package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

import androidx.compose.runtime.Composable

// Login content with no-op callbacks and a validator that accepts any username
internal val LoginScreenPreviewContent: @Composable () -> Unit = {
    LoginContent(
        onRecoverPasswordClick = {},
        onCreateAccountClick = {},
        onTermsAndConditionsClick = {},
        onAnonymousNavigation = {},
        onAuthenticationClicked = { _, _ -> },
        onValidateEmail = { _ -> true }
    )
}
