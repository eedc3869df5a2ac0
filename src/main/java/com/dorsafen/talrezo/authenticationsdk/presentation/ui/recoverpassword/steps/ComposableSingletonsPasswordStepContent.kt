package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.PasswordGuideline

/**
 * Empty fields and a default PasswordGuideline; isButtonEnabled is true while
 * showConfirmFieldError is false. The change callbacks accept and ignore one value.
 */
private val passwordStepPreviewContent = @Composable {
    PasswordStepContent(
        newPassword = "",
        newConfirmPassword = "",
        showConfirmFieldError = false,
        guidelines = PasswordGuideline(),
        isButtonEnabled = true,
        onNewPasswordValueChanged = { _ -> },
        onConfirmationPasswordValueChanged = { _ -> },
        onContinue = {},
        onCloseRequest = {}
    )
}

/**
 * Shows the empty password step inside a Surface.
 */
@Suppress("detekt:UnusedPrivateMember")
private val passwordStepPreviewSurface = @Composable {
    Surface(content = passwordStepPreviewContent)
}
