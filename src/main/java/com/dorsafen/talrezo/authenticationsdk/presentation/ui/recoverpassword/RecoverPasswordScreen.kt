/*
 * Shows the password-recovery flow by collecting the view model's UI state and drawing the screen
 * for the current step: email entry, email confirmation, new password, or success. User input goes
 * back to the view model through method references, and its new state flows back here. A loader
 * covers the content while a step reports it is submitting. Errors from the email and password
 * steps appear in an error-themed snackbar at the bottom.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps.ConfirmEmailStepContent
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps.EmailStepContent
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps.PasswordStepContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import timber.log.Timber

private const val SCREEN_TAG = "RecoverPasswordScreen"

@Composable
fun RecoverPasswordScreen(
    viewModel: RecoverPasswordViewModel = hiltViewModel(),
    onForgotEmailClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onCloseRequest: () -> Unit
) {
    // collectAsState recomposes this function each time the flow emits, so the locals below are
    // rebuilt from the latest step.
    val viewState = viewModel.recoverPasswordUiStateFlow.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: ${viewState.value.javaClass.simpleName}")

    val snackBarState = remember { SnackbarHostState() }

    // Starts as the email error text on every recomposition. Only the password step replaces it,
    // so the confirm-email step also reports its errors with the email message.
    var errorMessage = stringResource(id = R.string.recover_password_email_error_message)
    // A plain local, not remembered state, so it resets to false on each recomposition. The
    // success step leaves it false.
    var showError = false

    Box(modifier = Modifier.systemBarsPadding()) {
        // The when's value decides whether the loader is shown, so every state must be handled and
        // each branch ends with a Boolean.
        val loading = when (val stepState = viewState.value) {
            is RecoverPasswordUiState.EmailStep -> {
                showError = stepState.showError
                val emailValid = stepState.isEmailValid

                EmailStepContent(
                    isEmailValid = emailValid,
                    onEmailValueChanged = viewModel::validateEmail,
                    onContinueClick = viewModel::sendEmail,
                    onForgotEmailClick = onForgotEmailClick,
                    onCloseRequest = onCloseRequest,
                )
                // While the email is being sent, the loader covers the form.
                stepState.isSubmitting
            }

            is RecoverPasswordUiState.ConfirmEmailStep -> {
                showError = stepState.showError
                ConfirmEmailStepContent(
                    email = stepState.email,
                    isResend = stepState.isResend,
                    onResendEmailClick = viewModel::resendEmail,
                    onCloseRequest = onCloseRequest,
                )
                // The confirm-email step never shows the loader, even while an email is being
                // resent.
                false
            }

            is RecoverPasswordUiState.PasswordStep -> {
                // This is set during composition, before the effect below reads it, so a
                // password-step error uses the confirmation-password message.
                errorMessage =
                    stringResource(id = R.string.recover_password_confirm_password_error_message)
                showError = stepState.showError
                // Enables the continue button only when the step's own check passes.
                val newPasswordValid = stepState.isNewPasswordValid()

                PasswordStepContent(
                    newPassword = stepState.newPassword,
                    newConfirmPassword = stepState.newConfirmPassword,
                    showConfirmFieldError = stepState.showConfirmFieldError,
                    guidelines = stepState.passwordGuidelines,
                    isButtonEnabled = newPasswordValid,
                    onNewPasswordValueChanged = viewModel::validateNewPassword,
                    onConfirmationPasswordValueChanged = viewModel::validateConfirmPassword,
                    onContinue = viewModel::sendNewPassword,
                    onCloseRequest = onCloseRequest,
                )

                stepState.isSubmitting
            }

            is RecoverPasswordUiState.SuccessStep -> {
                GenericStateLayout(
                    modifier = Modifier.systemBarsPadding(),
                    title = stringResource(id = R.string.recover_password_success_password_change_message),
                    description = stringResource(id = R.string.recover_password_success_password_change_description),
                    image = ImageVector.vectorResource(
                        id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_password_updated_success
                    ),
                    topBarNavigationConfiguration = TopBarNavigationConfiguration(
                        onClose = onCloseRequest
                    ),
                    buttonConfiguration = ButtonConfiguration(
                        text = stringResource(id = R.string.login_button_label),
                        onClick = onNavigateToLogin
                    )
                )
                false
            }
        }

        // Children of a Box stack in call order, so the loader covers the step content.
        if (loading) {
            LoaderLayer(modifier = Modifier.fillMaxSize(), content = RecoverPasswordScreenComposables.loaderLayerContent)
        }

        // Placed last, the snackbar stays above the loader.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )

        // The effect is keyed on showError, so it restarts only when the flag changes. Two
        // emissions in a row that both have showError true show just one snackbar. If the flag
        // goes back to false, the running effect is cancelled, and showSnackbar removes its
        // snackbar when cancelled.
        LaunchedEffect(showError) {
            if (showError) {
                // errorMessage is captured when the effect starts. showSnackbar suspends until the
                // user dismisses the snackbar or it times out.
                snackBarState.showSnackbar(message = errorMessage, withDismissAction = true)
            }
        }
    }
}
