package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.PasswordGuideline

/**
 * Empty fields and a default PasswordGuideline; confirmPasswordEnabled is true while
 * passwordVisible is false. The change callbacks accept and ignore one value.
 */
private val passwordStepPreviewContent = @Composable {
    PasswordStepContent(
        email = "",
        password = "",
        passwordVisible = false,
        passwordGuideline = PasswordGuideline(),
        confirmPasswordEnabled = true,
        onPasswordChange = { _ -> },
        onConfirmPasswordChange = { _ -> },
        onPasswordVisibleChange = {},
        onSubmitClick = {}
    )
}

/**
 * Shows the empty password step inside a Surface.
 */
@Suppress("detekt:UnusedPrivateMember")
private val passwordStepPreviewSurface = @Composable {
    Surface(content = passwordStepPreviewContent)
}
