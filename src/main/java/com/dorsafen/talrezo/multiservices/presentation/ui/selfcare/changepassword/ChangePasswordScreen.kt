/*
 * Drives a change-password form. It collects ChangePasswordViewModel's UI state, turns each state
 * into local Compose state, and shows either the three-field form with an error dialog or a
 * success layout. The screen owns the typed passwords as MutableState and hands them to
 * ChangePasswordScreenContent. The fields there write those values directly, and its callbacks
 * read them when the user leaves a field (validatePasswords) or taps continue
 * (requestPasswordChange). Data states carry a PasswordGuideline that drives field errors, rule
 * labels and the continue button, and Error states open a dialog and may mark a field. Success
 * swaps the form for SuccessScreenContent and sends back presses to onLogoutAction; Loading keeps
 * the form and adds a loader.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.invalidGuideLine
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.validGuideline
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.noNavigation
import timber.log.Timber

/**
 * Timber tag for the state log written on each recomposition of ChangePasswordScreen.
 */
private const val SCREEN_TAG = "ChangePasswordScreen"

/**
 * Hosts the change-password flow. The view model comes from Hilt by default, and the two callbacks
 * leave the screen: onCloseRequest from the form's close icon, onLogoutAction from the success
 * layout's button or from the back press.
 */
@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel = hiltViewModel(),
    onCloseRequest: () -> Unit,
    onLogoutAction: () -> Unit
) {
    // Every emission of the view model's flow recomposes this function, and the when block below
    // re-applies that state.
    val changePasswordUiState by model.changePasswordUiStateFlow.collectAsState()
    // Runs on every recomposition, not only when the state changes, so the same class name can be
    // logged several times.
    Timber.tag(SCREEN_TAG).d("New state: ${changePasswordUiState::class.simpleName}")
    val context = LocalContext.current

    // Only a Data state replaces this guideline. Through Loading and Error the last validated
    // guideline stays in place, so the rule labels and button state do not flicker.
    var passwordGuideline by remember {
        mutableStateOf(PasswordGuideline())
    }
    // The typed passwords are held with remember, so they live as long as this composable. They
    // are passed down as MutableState so the text fields can write into them and the lambdas below
    // can read the current text when they run.
    val oldPassword = remember {
        mutableStateOf("")
    }
    val newPassword = remember {
        mutableStateOf("")
    }
    val confirmationPassword = remember {
        mutableStateOf("")
    }

    // Passed to CustomDialog as the MutableState itself. Only an Error with a type other than NONE
    // sets it to true; a Data state or dismissing the dialog clears it.
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Kept apart from the UI state so it survives a following Loading state. The content reads it
    // to put the incorrect-password or same-password message on the matching field.
    var errorType by remember {
        mutableStateOf(ChangePasswordErrorType.NONE)
    }

    // Both dialog strings are filled only by an Error state and stay as they are until the next
    // Error replaces them.
    var errorDialogTitle by remember {
        mutableStateOf("")
    }

    var errorDialogMessage by remember {
        mutableStateOf("")
    }

    // Both flags are derived from the state on each recomposition rather than remembered, so they
    // always match the latest emission.
    val isLoading = changePasswordUiState is ChangePasswordUiState.Loading

    val isSuccess = changePasswordUiState is ChangePasswordUiState.Success

    // These assignments run during composition. A repeated Data or Error emission just writes the
    // same values again.
    when (val state = changePasswordUiState) {
        is ChangePasswordUiState.Loading -> {
            // Do nothing. Loader is controlled by the [isLoading] property.
        }

        is ChangePasswordUiState.Data -> {
            // Adopting a fresh guideline also closes any open error dialog and clears the field
            // error, so a new validation result wipes out an old server error.
            passwordGuideline = state.passwordGuideline
            showDialog.value = false
            errorType = ChangePasswordErrorType.NONE
        }

        is ChangePasswordUiState.Error -> {
            // An Error carrying NONE updates errorType but keeps the dialog hidden.
            showDialog.value = state.errorType != ChangePasswordErrorType.NONE
            errorType = state.errorType

            // Picks the dialog text for each error type. CURRENT_PASSWORD_ERROR and UNKNOWN prefer
            // the state's own errorMessage and fall back to the generic message when it is null;
            // the other types use fixed resources.
            when (errorType) {
                ChangePasswordErrorType.CURRENT_PASSWORD_ERROR -> {
                    errorDialogTitle =
                        context.getString(R.string.change_password_incorrect_password_error_dialog_title)
                    errorDialogMessage = state.errorMessage
                        ?: stringResource(id = R.string.error_generic_message)
                }

                ChangePasswordErrorType.SAME_PASSWORD_ERROR -> {
                    errorDialogTitle =
                        context.getString(R.string.change_password_same_password_error_dialog_title)
                    errorDialogMessage =
                        context.getString(R.string.change_password_same_password_error_dialog_message)
                }

                ChangePasswordErrorType.BLOCKED_ACCOUNT_ERROR -> {
                    errorDialogTitle =
                        context.getString(R.string.change_password_blocked_account_error_dialog_title)
                    errorDialogMessage =
                        context.getString(R.string.change_password_blocked_account_error_dialog_message)
                }

                ChangePasswordErrorType.UNKNOWN -> {
                    errorDialogTitle =
                        context.getString(R.string.change_password_generic_error_dialog_title)
                    errorDialogMessage = state.errorMessage
                        ?: stringResource(id = R.string.error_generic_message)
                }

                // With NONE the dialog is not shown, so its title and message are simply emptied.
                ChangePasswordErrorType.NONE -> {
                    errorDialogTitle = ""
                    errorDialogMessage = ""
                }
            }
        }

        is ChangePasswordUiState.Success -> {
            // Do nothing. Showing extra UI is controlled by the [isSuccess] property.
        }
    }

    // On success the form and the error dialog are removed from composition entirely. The system
    // back press is bound to onLogoutAction, so back and the success button do the same thing.
    if (isSuccess) {
        BackHandler(onBack = onLogoutAction)
        SuccessScreenContent(onLogoutAction)
    } else {
        // The lambdas capture the MutableState holders, not their values, so each call sends the
        // text as it is at that moment. Only the old and new passwords go to
        // requestPasswordChange; the confirmation is used only for validation.
        ChangePasswordScreenContent(
            errorType = errorType,
            passwordGuideline = passwordGuideline,
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmationPassword = confirmationPassword,
            onCloseRequest = onCloseRequest,
            onValidatePasswords = {
                model.validatePasswords(
                    oldPassword = oldPassword.value,
                    newPassword = newPassword.value,
                    confirmationPassword = confirmationPassword.value
                )
            },
            onRequestPasswordChange = {
                model.requestPasswordChange(
                    oldPassword.value,
                    newPassword.value
                )
            }
        )

        // Always composed alongside the form; whether it appears depends on showDialog. Tapping
        // outside does not close it, so the confirm button (via onDismiss) is the way out, and it
        // only hides the dialog without changing the UI state.
        CustomDialog(
            title = errorDialogTitle,
            message = errorDialogMessage,
            confirmButtonText = stringResource(id = R.string.change_password_error_dialog_button),
            showDialog = showDialog,
            onDismiss = {
                showDialog.value = false
            },
            dismissOnClickOutside = false,
        )
    }

    // Emitted after the form, which stays composed underneath, so the typed values and field flags
    // are kept while a request is in flight. Its content is the loaderLayer value.
    if (isLoading) {
        LoaderLayer(modifier = Modifier.fillMaxSize(), content = loaderLayer)
    }
}

/**
 * Stateless apart from per-field UI flags. The parent owns the password text, guideline and error
 * type, and this function reports user intent through three callbacks: close, validate (when a
 * field loses focus) and request change (continue button).
 */
@Composable
fun ChangePasswordScreenContent(
    errorType: ChangePasswordErrorType,
    passwordGuideline: PasswordGuideline,
    oldPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmationPassword: MutableState<String>,
    onCloseRequest: () -> Unit,
    onValidatePasswords: () -> Unit,
    onRequestPasswordChange: () -> Unit
) {
    // The system bar insets are applied as padding on the whole scaffold, so the top bar and the
    // bottom button stay clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.change_password_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseRequest
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.topBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                )
            ) {
                // Enabled only when passwordGuideline.isValid. In ChangePasswordScreen the
                // guideline changes only when a Data state arrives after validatePasswords, and
                // validation runs on focus loss, not on each keystroke. So after typing into a
                // field the button keeps its previous state until that field is left.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    text = stringResource(R.string.change_password_continue_button_label),
                    enabled = passwordGuideline.isValid,
                    theme = ButtonTheme.filledM,
                    onClick = onRequestPasswordChange
                )
            }
        }
    ) { paddingValues ->
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The column sits inside a vertically scrolling Box, so the fields and rule labels can
            // scroll while the continue button stays fixed in the bottom bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = TalreZoTheme.paddingDimensions.default
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.change_password_title),
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = 0.dp
                    ),
                    style = TalreZoTheme.typography.titleSmall
                )

                Text(
                    text = stringResource(R.string.change_password_description),
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = 0.dp
                    ),
                    style = TalreZoTheme.typography.textRegularS,
                    color = TalreZoTheme.colorScheme.secondaryDark200
                )

                VerticalSpacer08()

                // Used by the keyboard actions: Next moves focus to the field below, and Done
                // clears focus, which triggers the focus-loss validation.
                val focusManager = LocalFocusManager.current

                // Each field keeps its visible, focused and touched flags with rememberSaveable,
                // so they survive recreation independently of the password text held by the
                // parent.
                var isOldPasswordVisible by rememberSaveable {
                    mutableStateOf(false)
                }

                // Remembers whether this field was focused before the latest focus callback.
                // onFocusChanged also fires when the field first appears, while it is unfocused;
                // since this flag starts false, that first callback does not trigger validation.
                var oldPasswordFocused by rememberSaveable {
                    mutableStateOf(false)
                }

                // Starting as true means the field shows no mandatory or invalid error before the
                // user has visited it. Typing sets it back to true and leaving the field sets it
                // to false, so errors appear only once the field has been left and disappear as
                // soon as the user edits it again.
                var oldPasswordTouched by rememberSaveable {
                    mutableStateOf(true)
                }

                // The error state mirrors the helper text. isError is true when the field is
                // untouched and the last guideline says the old password is empty, or whenever
                // errorType is CURRENT_PASSWORD_ERROR, even while the user is typing.
                TextField(
                    value = oldPassword.value,
                    onValueChange = {
                        oldPasswordTouched = true
                        oldPassword.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = TalreZoTheme.paddingDimensions.default,
                            vertical = 0.dp
                        )
                        .onFocusChanged { focusState ->
                            // Validate the passwords once the field loses focus.
                            if (oldPasswordFocused) {
                                // The flag was true, so this change means focus left the field.
                                // Marking it untouched lets the helper text show errors from the
                                // upcoming guideline.
                                oldPasswordTouched = false
                                // Validation always sends all three current values, not only this
                                // field's value, so one focus loss refreshes the whole guideline.
                                onValidatePasswords.invoke()
                            }

                            // Updated after the check so the next callback compares against this
                            // state. Example: gaining focus goes false to true with no validation;
                            // losing it later sees true and validates.
                            oldPasswordFocused = focusState.isFocused
                        },
                    label = stringResource(id = R.string.change_password_current_password_label),
                    helperText = when {
                        // A server-side incorrect-password error wins over the local checks, so
                        // the field shows it even while touched or non-empty.
                        errorType == ChangePasswordErrorType.CURRENT_PASSWORD_ERROR -> {
                            stringResource(R.string.change_password_incorrect_password_error_message)
                        }

                        // Example: the user leaves the field empty, so touched becomes false; the
                        // guideline then reports oldPasswordIsNotEmpty as false and the mandatory
                        // text below is shown. Typing one character sets touched to true and
                        // clears the message straight away.
                        oldPasswordTouched || passwordGuideline.oldPasswordIsNotEmpty -> {
                            null
                        }

                        else -> {
                            stringResource(R.string.generic_error_mandatory_field)
                        }
                    },
                    maxLength = Int.MAX_VALUE,
                    trailingIcon = if (isOldPasswordVisible) {
                        // The icon shows the current visibility, and tapping it flips
                        // isOldPasswordVisible, which also switches the visual transformation
                        // below.
                        TalreZoTheme.icons.visibility.size20
                    } else {
                        TalreZoTheme.icons.visibilityOff.size20
                    },
                    trailingIconAction = {
                        isOldPasswordVisible = !isOldPasswordVisible
                    },
                    isError = !(
                        (oldPasswordTouched || passwordGuideline.oldPasswordIsNotEmpty) && errorType != ChangePasswordErrorType.CURRENT_PASSWORD_ERROR
                        ),
                    visualTransformation = if (isOldPasswordVisible) {
                        // When visible the text is drawn as typed; otherwise
                        // PasswordVisualTransformation masks each character. The stored value is
                        // the same either way.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                )

                // Separates the current-password field from the new and confirmation fields.
                HorizontalDivider(
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )

                VerticalSpacer10()

                var isNewPasswordVisible by rememberSaveable {
                    mutableStateOf(false)
                }

                // Same focus-loss pattern as the current-password field: only a change from
                // focused to unfocused marks the field untouched and calls validation.
                var newPasswordFocused by rememberSaveable {
                    mutableStateOf(false)
                }

                var newPasswordTouched by rememberSaveable {
                    mutableStateOf(true)
                }

                // isError is true when errorType is SAME_PASSWORD_ERROR, or when the field is
                // untouched and the guideline says the new password is not valid. An empty new
                // password also fails isNewPasswordValid as far as this field's error state is
                // concerned, so the mandatory case is covered too.
                TextField(
                    value = newPassword.value,
                    onValueChange = {
                        newPasswordTouched = true
                        newPassword.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = TalreZoTheme.paddingDimensions.default,
                            vertical = 0.dp
                        )
                        .onFocusChanged { focusState ->
                            if (newPasswordFocused) {
                                // Leaving the new-password field revalidates all three values,
                                // which can also change the confirmation field's match result.
                                newPasswordTouched = false
                                onValidatePasswords.invoke()
                            }

                            newPasswordFocused = focusState.isFocused
                        },
                    label = stringResource(id = R.string.change_password_new_password_label),
                    helperText = when {
                        // The same-password error comes first, so it replaces the mandatory and
                        // invalid messages while errorType holds it.
                        errorType == ChangePasswordErrorType.SAME_PASSWORD_ERROR -> {
                            stringResource(R.string.change_password_same_passwords_error_message)
                        }

                        // The empty check comes before the rule check, so an empty, untouched
                        // field shows the mandatory message rather than the invalid-password one.
                        !newPasswordTouched && !passwordGuideline.newPasswordIsNotEmpty -> {
                            stringResource(R.string.generic_error_mandatory_field)
                        }

                        // Example: a non-empty new password that fails a rule, with the field
                        // already left, shows the invalid message. The rule labels below show
                        // which of the length, digit or letter checks failed.
                        !newPasswordTouched && !passwordGuideline.isNewPasswordValid -> {
                            stringResource(R.string.change_password_invalid_password_error_message)
                        }

                        else -> {
                            null
                        }
                    },
                    maxLength = Int.MAX_VALUE,
                    trailingIcon = if (isNewPasswordVisible) {
                        // Same visibility toggle as the current-password field, with its own saved
                        // flag.
                        TalreZoTheme.icons.visibility.size20
                    } else {
                        TalreZoTheme.icons.visibilityOff.size20
                    },
                    trailingIconAction = {
                        isNewPasswordVisible = !isNewPasswordVisible
                    },
                    isError = !(
                        (newPasswordTouched || passwordGuideline.isNewPasswordValid) && errorType != ChangePasswordErrorType.SAME_PASSWORD_ERROR
                        ),
                    visualTransformation = if (isNewPasswordVisible) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                )

                // The confirmation field follows the same touched and focused pattern, but has no
                // server-side error type of its own.
                var isConfirmationPasswordVisible by rememberSaveable {
                    mutableStateOf(false)
                }

                var confirmPasswordFocused by rememberSaveable {
                    mutableStateOf(false)
                }

                var confirmPasswordTouched by rememberSaveable {
                    mutableStateOf(true)
                }

                // isError matches the helper text exactly: true only when untouched and either
                // empty or not matching. Done clears focus, and because the field was focused, the
                // focus callback then marks it untouched and runs the final validation.
                TextField(
                    value = confirmationPassword.value,
                    onValueChange = {
                        confirmPasswordTouched = true
                        confirmationPassword.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = TalreZoTheme.paddingDimensions.default,
                            vertical = 0.dp
                        )
                        .onFocusChanged { focusState ->
                            if (confirmPasswordFocused) {
                                // Leaving the confirmation field, including through Done, marks it
                                // untouched so the mandatory or mismatch message can appear.
                                confirmPasswordTouched = false
                                onValidatePasswords.invoke()
                            }
                            // Records focus after the check, as in the other two fields, so the
                            // first attach callback does not validate.
                            confirmPasswordFocused = focusState.isFocused
                        },
                    label = stringResource(id = R.string.change_password_confirmation_password_label),
                    helperText = when {
                        // Empty wins over mismatch: an empty confirmation shows the mandatory
                        // message even though it also does not match.
                        !confirmPasswordTouched && !passwordGuideline.confirmNewPasswordIsNotEmpty -> {
                            stringResource(R.string.generic_error_mandatory_field)
                        }

                        // Example: new "abc123", confirmation "abc12"; after leaving the field the
                        // guideline's passwordsMatch is false and this message is shown.
                        !confirmPasswordTouched && !passwordGuideline.passwordsMatch -> {
                            stringResource(R.string.change_password_not_identical_passwords_error_message)
                        }

                        else -> {
                            // While touched, or when the checks pass, no helper text is shown.
                            null
                        }
                    },
                    maxLength = Int.MAX_VALUE,
                    trailingIcon = if (isConfirmationPasswordVisible) {
                        // Same visibility toggle as the other fields, with its own saved flag.
                        TalreZoTheme.icons.visibility.size20
                    } else {
                        TalreZoTheme.icons.visibilityOff.size20
                    },
                    trailingIconAction = {
                        isConfirmationPasswordVisible = !isConfirmationPasswordVisible
                    },
                    isError = !confirmPasswordTouched && (!passwordGuideline.confirmNewPasswordIsNotEmpty || !passwordGuideline.passwordsMatch),
                    visualTransformation = if (isConfirmationPasswordVisible) {
                        // Same masking as the other two fields, driven by the confirmation field's
                        // own visibility flag.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                )

                // The three rule labels read the guideline directly and ignore the touched flags,
                // so they show the result of the last validation even before any field has been
                // left.
                GuidelineLabel(
                    Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = 0.dp
                    ),
                    title = stringResource(R.string.change_password_length_validation_label),
                    theme = if (passwordGuideline.isMinimumValidChars) {
                        // With a valid theme the label is marked as passing, otherwise as failing.
                        // Because the guideline starts as PasswordGuideline(), the labels follow
                        // whatever that default holds until the first Data state.
                        GuidelineLabelTheme.validGuideline
                    } else {
                        GuidelineLabelTheme.invalidGuideLine
                    }
                )

                VerticalSpacer06()

                // Digit rule label: its theme switches with passwordGuideline.containsNumber.
                GuidelineLabel(
                    Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = 0.dp
                    ),
                    title = stringResource(R.string.change_password_minimum_digit_validation_label),
                    theme = if (passwordGuideline.containsNumber) {
                        GuidelineLabelTheme.validGuideline
                    } else {
                        GuidelineLabelTheme.invalidGuideLine
                    }
                )

                VerticalSpacer06()

                // Letter rule label, driven by passwordGuideline.containsLetter in the same way as
                // the other two labels.
                GuidelineLabel(
                    Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = 0.dp
                    ),
                    title = stringResource(R.string.change_password_minimum_letter_validation_label),
                    theme = if (passwordGuideline.containsLetter) {
                        GuidelineLabelTheme.validGuideline
                    } else {
                        GuidelineLabelTheme.invalidGuideLine
                    }
                )
            }
        }
    }
}

/**
 * Shows the success layout with no top-bar navigation, so the only exit from the layout is the
 * button, which calls buttonAction; ChangePasswordScreen passes onLogoutAction for it.
 */
@Composable
fun SuccessScreenContent(buttonAction: () -> Unit) {
    // The layout fills the height and uses the password-updated illustration from the UI toolkit's
    // resources. The button label is the literal text "Login", not a string resource.
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.change_password_success_title),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_password_updated_success),
        topBarNavigationTheme = TopNavigationBarTheme.noNavigation,
        buttonConfiguration = ButtonConfiguration(
            text = "Login",
            onClick = buttonAction
        )
    )
}

@Preview
@Composable
private fun ChangePasswordScreenPreview() {
    TalreZoTheme {
    }
}
