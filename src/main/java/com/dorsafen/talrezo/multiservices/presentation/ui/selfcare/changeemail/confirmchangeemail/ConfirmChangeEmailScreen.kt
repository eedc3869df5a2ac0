/*
 * Shows the flow that confirms an email change with the current password. It collects the view
 * model's UI state flow and either shows a success layout or the password form, with an error
 * dialog and a loading overlay on top. Each keystroke goes to the view model through
 * insertPassword, the bottom button calls requestConfirmEmailChange, and the view model answers
 * with a new Data or Success state. The dialog's visibility is a local MutableState that a
 * LaunchedEffect sets and the dialog itself clears.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag used for the state-change log line below.
 */
private const val SCREEN_TAG = "ConfirmChangeEmailScreen"

@Composable
fun ConfirmChangeEmailScreen(
    model: ConfirmChangeEmailViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onLogoutAction: () -> Unit
) {
    // collectAsState recomposes the screen on every new emission of the flow.
    val state = model.confirmChangeEmailUiStateFlow.collectAsState()

    // Only the state's class name is logged, once per recomposition, not its fields.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value::class.simpleName}")

    // Plain remember, not rememberSaveable: after the activity is recreated this starts at false,
    // and the LaunchedEffect below sets it again from errorMessage.
    val showErrorDialog = remember { mutableStateOf(false) }
    when (val uiState = state.value) {
        is ConfirmChangeEmailUiState.Success -> {
            // Success replaces the whole form, and closing it calls onLogoutAction, not onClose.
            SuccessScreenContent(onLogoutAction = onLogoutAction)
        }

        is ConfirmChangeEmailUiState.Data -> {
            // Visibility is re-derived from errorMessage only when the error or the loading flag
            // changes, so a dismissed dialog stays hidden while the user keeps typing.
            LaunchedEffect(uiState.errorMessage, uiState.isLoading) {
                // For example, an emission with errorMessage "X" and isLoading false makes this
                // true; a later emission with isLoading true and no error hides the dialog again.
                showErrorDialog.value = uiState.errorMessage != null
            }
            // The view model's methods are passed as references, so the content composable never
            // holds the model itself.
            ConfirmChangeEmailContent(
                isButtonEnabled = uiState.isButtonEnabled,
                onInsertCurrentPassword = model::insertPassword,
                onRequestConfirmEmailChange = model::requestConfirmEmailChange,
                onClose = onClose
            )
            // The dialog reads and writes the same showErrorDialog state. orEmpty only supplies
            // text when errorMessage is null, and in that case the effect above keeps the dialog
            // hidden.
            CustomDialog(
                title = stringResource(R.string.change_email_generic_dialog_error_title),
                message = uiState.errorMessage.orEmpty(),
                confirmButtonText = stringResource(R.string.change_email_generic_dialog_error_button),
                showDialog = showErrorDialog,
                onConfirm = { showErrorDialog.value = false }
            )
            // The loader's content lambda is empty. It is only a full-size layer composed after
            // the form and the dialog.
            if (uiState.isLoading) {
                LoaderLayer(modifier = Modifier.fillMaxSize()) {}
            }
        }
    }
}

/**
 * Stateless apart from the field's own saveable state. The caller supplies the button's enabled
 * flag and every action, which lets tests and previews drive it.
 */
@VisibleForTesting
@Composable
internal fun ConfirmChangeEmailContent(
    isButtonEnabled: Boolean,
    onInsertCurrentPassword: (String) -> Unit,
    onRequestConfirmEmailChange: () -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.change_email_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.topBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                )
            ) {
                // The button only raises the request. Whether it can be pressed comes entirely
                // from isButtonEnabled.
                CustomButton(
                    onClick = { onRequestConfirmEmailChange() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    text = stringResource(R.string.change_password_continue_button_label),
                    enabled = isButtonEnabled,
                    theme = ButtonTheme.filledM
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = paddingValues.calculateTopPadding() + TalreZoTheme.paddingDimensions.default
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.change_email_insert_password_title),
                style = TalreZoTheme.typography.titleSmall
            )

            VerticalSpacer07()

            // Holds the field text locally so it survives recreation. The view model only learns
            // the value through onInsertCurrentPassword on each change.
            val currentPassword = rememberSaveable { mutableStateOf("") }
            // When true the password is shown as plain text, and when false it is masked. Tapping
            // the trailing icon flips it.
            val currentPasswordHiddenState = rememberSaveable { mutableStateOf(false) }
            val focusManager = LocalFocusManager.current
            // Every edit updates the local text first and then forwards the same value.
            // Int.MAX_VALUE as maxLength puts no practical cap on length. The Done key only clears
            // focus and does not submit.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = currentPassword.value,
                onValueChange = { value ->
                    currentPassword.value = value
                    onInsertCurrentPassword(value)
                },
                label = stringResource(R.string.change_email_password_label),
                maxLength = Int.MAX_VALUE,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                visualTransformation = when (currentPasswordHiddenState.value) {
                    true -> VisualTransformation.None
                    false -> PasswordVisualTransformation()
                },
                trailingIcon = (if (currentPasswordHiddenState.value) {
                    // When the password is shown the icon is visibility, and when it is masked the
                    // icon is visibilityOff, both at size 20.
                    TalreZoTheme.icons.visibility
                } else {
                    TalreZoTheme.icons.visibilityOff
                }).size20,
                trailingIconAction = { currentPasswordHiddenState.value = !currentPasswordHiddenState.value }
            )
        }
    }
}

/**
 * The success layout reuses the generic state screen. Its top-bar close action is wired to logout.
 */
@VisibleForTesting
@Composable
private fun SuccessScreenContent(onLogoutAction: () -> Unit) {
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.change_email_success_title),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_email_updated_success),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onLogoutAction)
    )
}

/**
 * Preview with the button enabled and no-op callbacks, wrapped in the app theme so the
 * TalreZoTheme dimensions and colours resolve.
 */
@Preview
@Composable
private fun ConfirmChangeEmailContentPreview() {
    TalreZoTheme {
        ConfirmChangeEmailContent(
            isButtonEnabled = true,
            onInsertCurrentPassword = { },
            onRequestConfirmEmailChange = { },
            onClose = { }
        )
    }
}
