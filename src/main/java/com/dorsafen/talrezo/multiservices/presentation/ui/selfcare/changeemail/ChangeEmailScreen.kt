/*
 * Renders a two-step flow for changing an email address: first entering and confirming a new
 * address, then a verification step that offers a resend, a jump to a mail app, or re-entering the
 * address in a bottom sheet. ChangeEmailScreen collects the view model's UI state and turns its
 * flags into snackbars, an error dialog and a loading overlay. It passes plain values and
 * view-model method references down to ChangeEmailContent, which picks the body and bottom bar
 * from the current view type. Both steps reuse InsertNewEmailContent for the two address fields.
 * Typed text lives in local saveable state and is pushed up on every change, while validity flags
 * come back down through the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.rememberSaveable
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.openEmailInbox
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.primaryCritical
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.validGuideline
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer15
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalWeight
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextFieldWithoutToolbar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dorsafen.commons.core.presentation.R as CommonsR

/**
 * Tag for the Timber debug line that logs every state this screen renders.
 */
private const val SCREEN_TAG: String = "ChangeEmailScreen"

/**
 * Entry point that binds the view model to the UI. Only the Data state is handled by the when
 * below, so any other state draws nothing here. The sheet state, dialog flag and both snackbar
 * hosts are created here rather than lower down, so that state-driven effects can reach them.
 */
@Composable
fun ChangeEmailScreen(
    model: ChangeEmailViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // Reading .value on each recomposition means every new emission from the flow re-runs this
    // function with a fresh snapshot.
    val state = model.changeEmailUiStateFlow.collectAsState().value

    Timber.tag(SCREEN_TAG).d("New state: $state")

    // This is a bottom-sheet state, not a dialog state. It is shared with the re-enter-address
    // sheet inside EmailVerificationContent, so the success effect below can close that sheet from
    // here.
    val dialogState = rememberModalBottomSheetState()
    // Passed to CustomDialog as a MutableState, so the dialog and its onDismiss work on the same
    // flag that the remember block below resets.
    val showDialog = remember { mutableStateOf(false) }
    // There are two separate hosts so the success and error messages can use different themes.
    // Each host queues its own messages, and both are drawn at the bottom centre.
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarErrorHostState = remember { SnackbarHostState() }
    val viewType = ChangeEmailViewType.INSERT_NEW_EMAIL

    when (state) {
        is ChangeEmailUiState.Data -> {
            // This flag is set from the state only when the dialog configuration changes, so a
            // dismissal stays in effect across later recompositions.
            remember(state.dialogConfiguration) {
                showDialog.value = state.dialogConfiguration != null
            }
            val currentDialogConfiguration = state.dialogConfiguration
            val currentViewState = state.currentViewState
            val isValidEmail = state.isValidEmail
            val isValidConfirmEmail = state.isValidConfirmEmail
            val areEmailsIdentical = state.areEmailsIdentical
            val isLoading = state.isLoading
            val isReSend = state.isResend
            val displayAlert = state.displayAlert
            val emailSentSnackBarMessage =
                stringResource(R.string.change_email_sent_email_snack_bar_message)

            // Keyed on the flag, so the effect runs again only when showSnackBar flips. If the
            // flag stays true across several emissions, the message is shown once. On success the
            // sheet is hidden first, then the message is shown. showSnackbar suspends until the
            // message is dismissed, and the third argument adds a dismiss action.
            LaunchedEffect(key1 = state.showSnackBar) {
                if (state.showSnackBar) {
                    dialogState.hide()
                    snackbarHostState.showSnackbar(emailSentSnackBarMessage, null, true)
                }
            }

            val errorMessage = stringResource(R.string.generic_snack_bar_error_message)

            // Same keying rule as the success effect: an error message appears once each time
            // showSnackBarError changes to true. The sheet is left as it is.
            LaunchedEffect(key1 = state.showSnackBarError) {
                if (state.showSnackBarError) {
                    snackbarErrorHostState.showSnackbar(errorMessage, null, true)
                }
            }

            Box(
                modifier = Modifier.systemBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The view model's methods are passed as references, so every user action in the
                // content goes straight to the view model. This composable never changes state
                // itself.
                ChangeEmailContent(
                    viewType = currentViewState,
                    rewriteNewEmailBottomSheetState = dialogState,
                    onEmailValueChanged = model::insertEmail,
                    onConfirmationEmailValueChanged = model::insertConfirmationEmail,
                    onValidateEmails = model::validateEmails,
                    isValidEmail = isValidEmail,
                    isValidConfirmEmail = isValidConfirmEmail,
                    isLoading = isLoading,
                    isResend = isReSend,
                    displayAlert = displayAlert,
                    areEmailsIdentical = areEmailsIdentical,
                    onRequestSendEmail = model::sendEmail,
                    onRequestResendEmail = model::resendEmail,
                    onClose = onClose
                )

                // The dialog is composed only while a configuration exists. Whether it is visible
                // also depends on showDialog, which the user can clear without the configuration
                // going away.
                if (currentDialogConfiguration != null) {
                    CustomDialog(
                        title = currentDialogConfiguration.title,
                        message = currentDialogConfiguration.message,
                        confirmButtonText = stringResource(R.string.change_email_generic_dialog_error_button),
                        showDialog = showDialog,
                        onDismiss = {
                            showDialog.value = false
                        },
                        dismissOnClickOutside = false
                    )
                }
                CustomSnackBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(TalreZoTheme.paddingDimensions.default),
                    hostState = snackbarHostState,
                    theme = CustomSnackBarTheme.default
                )
                CustomSnackBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(TalreZoTheme.paddingDimensions.default),
                    hostState = snackbarErrorHostState,
                    theme = CustomSnackBarTheme.error
                )

                // The full-screen loader covers only the first send. During a resend, isResend is
                // true, so this overlay is skipped and ResendActionContent shows an inline spinner
                // instead. For example, isLoading=true with isResend=false gives the overlay,
                // while isLoading=true with isResend=true gives only the inline loader.
                if (isLoading && !isReSend) {
                    LoaderLayer(
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            Loader(loaderSize = LoaderSize.SIZE_32)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Stateless layout for both steps. The bottom bar and the body each switch on viewType separately,
 * so adding a new view type means handling it in both when blocks. The sheet state is only
 * forwarded to the verification body.
 */
@Composable
fun ChangeEmailContent(
    viewType: ChangeEmailViewType,
    rewriteNewEmailBottomSheetState: SheetState,
    onEmailValueChanged: (String) -> Unit,
    onConfirmationEmailValueChanged: (String) -> Unit,
    onValidateEmails: () -> Unit,
    isValidEmail: Boolean,
    isValidConfirmEmail: Boolean,
    isLoading: Boolean,
    isResend: Boolean,
    displayAlert: Boolean,
    areEmailsIdentical: Boolean,
    onRequestSendEmail: () -> Unit,
    onRequestResendEmail: () -> Unit,
    onClose: () -> Unit
) {
    // The Context is captured here, during composition, because the mail and store launches happen
    // later inside an onClick lambda, where composition locals cannot be read.
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier
            .statusBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.change_email_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            when (viewType) {
                // On the first step the bottom bar holds only the continue button, drawn under a
                // top border line.
                ChangeEmailViewType.INSERT_NEW_EMAIL -> {
                    Box(
                        modifier = Modifier.topBorder(
                            strokeWidth = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        )
                    ) {
                        // Enabled only when the first address is valid and both addresses match.
                        // isValidConfirmEmail is not checked here. For example, isValidEmail=true
                        // with areEmailsIdentical=false keeps the button disabled.
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(R.string.change_password_continue_button_label),
                            enabled = isValidEmail && areEmailsIdentical,
                            theme = ButtonTheme.filledM,
                            onClick = onRequestSendEmail
                        )
                    }
                }

                // The verification bottom bar stacks the resend area, two spacers, and a bordered
                // button that leaves the app to open a mail client.
                ChangeEmailViewType.EMAIL_VERIFICATION -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ResendActionContent(
                            isLoading = isLoading,
                            isResend = isResend,
                            onRequestResendEmail = onRequestResendEmail
                        )

                        VerticalSpacer09()

                        VerticalSpacer06()

                        Box(
                            modifier = Modifier
                                .topBorder(
                                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                                    color = TalreZoTheme.colorScheme.secondaryLight300
                                )
                                .padding(TalreZoTheme.paddingDimensions.default),
                            contentAlignment = Alignment.TopStart
                        ) {
                            CustomButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.change_email_go_to_email_button),
                                theme = ButtonTheme.filledM,
                                onClick = {
                                    // Falls back to a store search for a mail app, then to the store itself
                                    context.openEmailInbox {
                                        // The search term comes from the commons string resources.
                                        // It is only used if no inbox can be opened.
                                        val marketError = context.getString(CommonsR.string.store_search_term_email)
                                        context.openMarketSearch(marketError) {
                                            context.openMarket()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The body switches on the same viewType as the bottom bar, so the two always show the
            // same step.
            when (viewType) {
                ChangeEmailViewType.INSERT_NEW_EMAIL -> {
                    // The top and bottom padding here reaches only the title Text, because
                    // InsertNewEmailContent applies its modifier parameter to the title and not to
                    // its Column.
                    InsertNewEmailContent(
                        modifier = Modifier.padding(
                            top = TalreZoTheme.paddingDimensions.default,
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
                        ),
                        title = stringResource(R.string.change_email_new_email_title),
                        onEmailValueChanged = onEmailValueChanged,
                        onConfirmationEmailValueChanged = onConfirmationEmailValueChanged,
                        onValidateEmails = onValidateEmails,
                        isValidEmail = isValidEmail,
                        isValidConfirmEmail = isValidConfirmEmail,
                        areEmailsIdentical = areEmailsIdentical,
                        displayAlert = displayAlert
                    )
                }

                ChangeEmailViewType.EMAIL_VERIFICATION -> {
                    // isButtonEnabled uses the same rule as the first step's continue button, so
                    // the sheet's continue button behaves the same way.
                    EmailVerificationContent(
                        rewriteNewEmailBottomSheetState = rewriteNewEmailBottomSheetState,
                        isButtonEnabled = isValidEmail && areEmailsIdentical,
                        onEmailValueChanged = onEmailValueChanged,
                        onConfirmationEmailValueChanged = onConfirmationEmailValueChanged,
                        onValidateEmails = onValidateEmails,
                        isValidEmail = isValidEmail,
                        isValidConfirmEmail = isValidConfirmEmail,
                        areEmailsIdentical = areEmailsIdentical,
                        onRequestSendEmail = onRequestSendEmail
                    )
                }
            }
        }
    }
}

/**
 * Shows one of three things. If isLoading and isResend are both true, a spinner. If isResend is
 * false, the resend button, whether or not isLoading is set. Otherwise, a confirmation label.
 */
@Composable
private fun ResendActionContent(
    isLoading: Boolean,
    isResend: Boolean,
    onRequestResendEmail: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner is shown only while a resend is in flight. A first-send load with
        // isResend=false falls through to the button branch, because the full-screen overlay
        // already covers that case.
        if (isLoading && isResend) {
            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.TopStart
            ) {
                Loader(loaderSize = LoaderSize.SIZE_32)
            }
        } else if (!isResend) {
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default
                    ),
                text = stringResource(R.string.change_email_resend_email_button),
                theme = ButtonTheme.outlinedM,
                onClick = onRequestResendEmail
            )
        } else {
            // After a resend finishes, this label reuses the email-sent snackbar text in place of
            // the button, so the button is not offered again while isResend stays true.
            GuidelineLabel(
                modifier = Modifier.align(Alignment.Center),
                title = stringResource(R.string.change_email_sent_email_snack_bar_message),
                theme = GuidelineLabelTheme.validGuideline
            )
        }
    }
}

/**
 * Two linked address fields that keep their own text and focus state and report every edit upward.
 * Validation is triggered on blur through onValidateEmails. The error flags come from the caller,
 * so an error shows only after the view model has produced new flags.
 */
@Composable
fun InsertNewEmailContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    onEmailValueChanged: (String) -> Unit,
    onConfirmationEmailValueChanged: (String) -> Unit,
    onValidateEmails: () -> Unit,
    isValidEmail: Boolean,
    isValidConfirmEmail: Boolean,
    areEmailsIdentical: Boolean,
    displayAlert: Boolean = false
) {
    // Used by the keyboard actions: Next moves focus to the confirmation field, and Done clears
    // focus. Either move takes focus off a field and so runs its blur validation.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied only to this title Text, not to the Column that holds
        // it.
        Text(
            text = title,
            modifier = modifier,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )

        // The description and its spacer appear only when a description is given. The bottom-sheet
        // variant passes one; the first step does not.
        if (description != null) {
            Text(
                text = description,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )

            VerticalSpacer08()
        }

        // The shown text comes from this local saveable state, not from the view model, so it
        // survives configuration changes. The view model only receives copies through the
        // callbacks and does not write back into the field.
        var email by rememberSaveable { mutableStateOf("") }
        var isEmailFocused by rememberSaveable { mutableStateOf(false) }
        // Starts as true, so no error is shown before the field has been focused and left at least
        // once.
        var isEditingEmail by rememberSaveable { mutableStateOf(true) }
        var confirmationEmail by rememberSaveable { mutableStateOf("") }
        var isConfirmationEmailFocused by rememberSaveable { mutableStateOf(false) }
        var isEditingConfirmationEmail by rememberSaveable { mutableStateOf(true) }

        // Errors are only shown once the field has lost focus, and hidden again while typing
        TextFieldWithoutToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // The check uses the focus value from before this event, so it only fires when
                    // focus is lost. For example, gaining focus has previous=false, so the branch
                    // is skipped and the flag is set to true. Losing focus has previous=true, so
                    // editing ends, validation runs, and the flag is set to false.
                    if (isEmailFocused) {
                        isEditingEmail = false
                        onValidateEmails()
                    }
                    isEmailFocused = it.isFocused
                },
            value = email,
            label = stringResource(R.string.change_email_email_label),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            trailingIcon = if (email.isNotEmpty()) TalreZoTheme.icons.clear.size20 else null,
            isError = !isValidEmail && !isEditingEmail,
            helperText = if (!isValidEmail && !isEditingEmail) {
                // The error text appears only while the address is invalid and the user is not
                // typing. Any keystroke sets isEditingEmail back to true and hides it.
                stringResource(R.string.change_email_invalid_email_error_message)
            } else {
                null
            },
            maxLength = Int.MAX_VALUE,
            theme = DefaultTextFieldStyles.outline.copy(counterTextColor = Color.Unspecified),
            onValueChange = {
                isEditingEmail = true
                email = it
                onEmailValueChanged(email)
            },
            trailingIconAction = {
                email = ""
                onEmailValueChanged(email)
            }
        )

        // Mirrors the first field, with the same blur-triggered validation and clear icon. Its
        // error state also covers a mismatch with the first address.
        TextFieldWithoutToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Same previous-value check as the first field: validation runs only when this
                    // field loses focus, including when Done clears focus.
                    if (isConfirmationEmailFocused) {
                        isEditingConfirmationEmail = false
                        onValidateEmails()
                    }
                    isConfirmationEmailFocused = it.isFocused
                },
            value = confirmationEmail,
            label = stringResource(R.string.change_email_confirmation_email_label),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            trailingIcon = if (confirmationEmail.isNotEmpty()) TalreZoTheme.icons.clear.size20 else null,
            isError = (!isValidConfirmEmail || !areEmailsIdentical) && !isEditingConfirmationEmail,
            helperText = if (!isValidConfirmEmail && !isEditingConfirmationEmail) {
                // The format error takes priority over the mismatch error. For example, an invalid
                // confirmation that also differs from the first address shows only the
                // invalid-email message, while a valid but different one shows the not-identical
                // message.
                stringResource(R.string.change_email_invalid_email_error_message)
            } else if (!areEmailsIdentical && !isEditingConfirmationEmail) {
                stringResource(R.string.change_email_not_identical_error_message)
            } else {
                null
            },
            maxLength = Int.MAX_VALUE,
            theme = DefaultTextFieldStyles.outline.copy(counterTextColor = Color.Unspecified),
            onValueChange = {
                isEditingConfirmationEmail = true
                confirmationEmail = it
                onConfirmationEmailValueChanged(confirmationEmail)
            },
            trailingIconAction = {
                confirmationEmail = ""
                onConfirmationEmailValueChanged(confirmationEmail)
            }
        )

        VerticalWeight()

        // The alert is drawn only when displayAlert is set. The bottom-sheet variant leaves it at
        // its default of false, so the alert never appears inside the sheet.
        if (displayAlert) {
            Alert(
                title = stringResource(R.string.change_email_alert_title),
                theme = AlertTheme.primaryCritical.copy(
                    messageStyle = TalreZoTheme.typography.textMediumM
                ),
                description = stringResource(R.string.change_email_alert_message)
            )
        }

        VerticalSpacer08()
    }
}

/**
 * Verification body. Its "not received" button clears the view model's copies of both addresses
 * and opens a modal sheet that reuses InsertNewEmailContent for re-entering the address. The sheet
 * is closed from ChangeEmailScreen's success effect through the shared sheet state.
 */
@Composable
fun EmailVerificationContent(
    rewriteNewEmailBottomSheetState: SheetState,
    isButtonEnabled: Boolean,
    onEmailValueChanged: (String) -> Unit,
    onConfirmationEmailValueChanged: (String) -> Unit,
    onValidateEmails: () -> Unit,
    isValidEmail: Boolean,
    isValidConfirmEmail: Boolean,
    areEmailsIdentical: Boolean,
    onRequestSendEmail: () -> Unit
) {
    // This scope is tied to this composable. It runs the suspending show() call from the click
    // handler and is also passed to the modal sheet.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.change_email_verify_email_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )

        Text(
            text = stringResource(R.string.change_email_verify_email_description),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS,
        )

        VerticalSpacer09()

        // Both view-model values are reset to empty before the sheet opens, so the validity flags
        // the sheet reads are recomputed from blank input.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.change_email_email_not_received_button),
            theme = ButtonTheme.noBackgroundPrimaryS,
            onClick = {
                onEmailValueChanged.invoke("")
                onConfirmationEmailValueChanged.invoke("")
                coroutineScope.launch {
                    // show() suspends while the sheet animates, so it is launched in a coroutine
                    // and not called from the click callback itself.
                    rewriteNewEmailBottomSheetState.show()
                }
            }
        )

        // The sheet is driven by the same state object that ChangeEmailScreen created, so hiding
        // it there after a successful send also closes it here.
        CustomBottomSheet.modal(
            scope = coroutineScope,
            sheetState = rewriteNewEmailBottomSheetState
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The field component is reused with the sheet's title and description. The same
                // callbacks are passed through, so edits made in the sheet update the same
                // view-model values as the first step.
                InsertNewEmailContent(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel08
                        ),
                    title = stringResource(R.string.change_email_email_not_received_bottom_sheet_title),
                    description = stringResource(R.string.change_email_email_not_received_bottom_sheet_description),
                    onEmailValueChanged = onEmailValueChanged,
                    onConfirmationEmailValueChanged = onConfirmationEmailValueChanged,
                    onValidateEmails = onValidateEmails,
                    isValidEmail = isValidEmail,
                    isValidConfirmEmail = isValidConfirmEmail,
                    areEmailsIdentical = areEmailsIdentical
                )

                VerticalSpacer15()

                // Uses the same send callback as the first step's continue button, so submitting
                // from the sheet starts a first send, not a resend.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.spacingDimensions.spacingLevel06),
                    text = stringResource(R.string.change_password_continue_button_label),
                    enabled = isButtonEnabled,
                    theme = ButtonTheme.filledM,
                    onClick = onRequestSendEmail
                )
            }
        }
    }
}

@Preview
@Composable
private fun ChangeEmailContentPreview() {
    TalreZoTheme {
        ChangeEmailContent(
            viewType = ChangeEmailViewType.INSERT_NEW_EMAIL,
            rewriteNewEmailBottomSheetState = rememberModalBottomSheetState(),
            onEmailValueChanged = {},
            onConfirmationEmailValueChanged = {},
            onValidateEmails = {},
            isValidEmail = true,
            isValidConfirmEmail = true,
            isLoading = false,
            isResend = false,
            displayAlert = false,
            areEmailsIdentical = true,
            onRequestSendEmail = {},
            onRequestResendEmail = {},
            onClose = {}
        )
    }
}
