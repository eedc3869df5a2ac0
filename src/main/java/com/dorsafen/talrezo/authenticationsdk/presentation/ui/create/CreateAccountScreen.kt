/*
 * Shows the account-creation flow, driven by the view model's UI state. CreateAccountScreen
 * collects that state, copies its fields into locals and passes them down to
 * CreateAccountScreenContent, which picks one of four panels by view type. NIF input and the
 * continue action go back to the view model as method references, so new state flows down again.
 * An error flag from the state shows a snackbar, and a submitting flag draws a loader over the
 * panel.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.enums.ContactType
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType.ACCOUNT_ALREADY_EXISTS_WITH_NIF
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType.CONFIRM_NIF
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType.CONTACT_INSTRUCTION
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType.NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout.ConfirmNifContent
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout.FeedbackContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag for the Timber debug lines written on each recomposition of the screen.
 */
private const val SCREEN_TAG = "CreateAccountScreen"

/**
 * Unpacks the collected state and wires the panel to the view model: NIF edits go to validateNif
 * and the continue action to validateClientForRegistration. The three navigation callbacks pass
 * through unchanged.
 */
@Composable
internal fun CreateAccountScreen(
    model: CreateAccountViewModel = hiltViewModel(),
    /**
     * Called when user selects to already have a registration code.
     */
    onUseCodeClick: () -> Unit,
    /**
     * Called when user can have a registration  but doesn't have one.
     */
    onJoinClick: () -> Unit,
    /**
     * Called when user wants to exit this flow.
     */
    onClose: () -> Unit,
) {
    // collectAsState makes the screen recompose on each emission, so the log line below runs again
    // on every recomposition, not once per new state.
    val state = model.createAccountUiStateFlow.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")


    // These locals keep their defaults unless the state is Data: NIF entry, invalid input, no
    // client, not submitting and no error.
    var showError = false

    val snackBarState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val errorMessage = stringResource(R.string.recover_email_nif_error_message)
    var viewType = CONFIRM_NIF
    var nifInputValid = false
    var client: ClientValidationModel? = null
    var isSubmitting = false

    // Used as a statement with a single branch, so any state that is not Data leaves the defaults
    // above in place.
    when (val stateFlowValue = state.value) {
        is CreateAccountUiState.Data -> {
            viewType = stateFlowValue.viewType
            nifInputValid = stateFlowValue.isNifValid
            client = stateFlowValue.client
            isSubmitting = stateFlowValue.isSubmitting
            showError = stateFlowValue.showError
        }
    }

    Box(
        modifier = Modifier.systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        CreateAccountScreenContent(
            client = client,
            viewType = viewType,
            isNifValid = nifInputValid,
            submitting = isSubmitting,
            onValidateNif = model::validateNif,
            onContinue = model::validateClientForRegistration,
            onUseCodeClick = onUseCodeClick,
            onJoinClick = onJoinClick,
            onClose = onClose
        )

        // Declared after the content inside the same Box, so it draws on top of it, pinned to the
        // bottom edge.
        CustomSnackBar(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(all = TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error,
        )

        // Keyed on the flag, so the effect restarts only when showError changes. For example,
        // false to true shows the snackbar once, true followed by true shows nothing new, and true
        // to false cancels a snackbar that is still waiting.
        LaunchedEffect(key1 = showError) {
            if (showError) {
                snackBarState.showSnackbar(
                    message = errorMessage,
                    withDismissAction = true
                )
            }
        }
    }
}

/**
 * Wraps the chosen panel in a Scaffold with a close-style top bar whose icon calls onClose. It
 * emits the loader after the Scaffold, into the caller's Box.
 */
@Composable
private fun CreateAccountScreenContent(
    client: ClientValidationModel?,
    viewType: CreateAccountViewType,
    isNifValid: Boolean,
    submitting: Boolean,
    onValidateNif: (String, Boolean) -> Unit,
    onContinue: (String) -> Unit,
    onUseCodeClick: () -> Unit,
    onJoinClick: () -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.create_account_title),
                onNavigationIconClicked = onClose,
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        }
    ) {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            // Each view type maps to one panel. Only CONFIRM_NIF takes input; the other three show
            // feedback with a single button.
            when (viewType) {
                CONFIRM_NIF -> ConfirmNifContent(
                    isNifValid = isNifValid,
                    onValidateNif = onValidateNif,
                    onContinue = onContinue
                )

                // The masked contact is put into the title, or an empty string when there is no
                // client. The extra message appears only when the contact type is EMAIL and is
                // null otherwise.
                CONTACT_INSTRUCTION -> {
                    FeedbackContent(
                        title = stringResource(
                            R.string.create_account_instruction,
                            client?.contactMasked ?: ""
                        ),
                        message = if (client?.contactType == ContactType.EMAIL)
                            stringResource(R.string.create_account_instruction_email_message)
                        else
                            null,
                        onButtonClick = onUseCodeClick,
                        buttonText = stringResource(R.string.create_account_insert_code)
                    )
                }

                // The button leads to onJoinClick, for a NIF that matches no client.
                NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT -> FeedbackContent(
                    title = stringResource(R.string.recover_email_join_title),
                    onButtonClick = onJoinClick,
                    buttonText = stringResource(R.string.recover_email_join_button_label)
                )

                // The button is labelled as login but calls onClose, so it leaves this flow.
                ACCOUNT_ALREADY_EXISTS_WITH_NIF ->  FeedbackContent(
                    title = stringResource(R.string.create_account_nif_already_associated),
                    message = stringResource(R.string.create_account_login_or_recover_password),
                    onButtonClick = onClose,
                    buttonText = stringResource(R.string.login_button_label)
                )
            }
        }
    }

    // Emitted after the Scaffold, so the full-size loader covers the panel while a request is in
    // flight.
    if (submitting) {
        LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Because submitting is true, the preview shows the loader over the empty NIF entry panel.
 */
@Preview
@Composable
private fun CreateAccountScreenContentPreview() {
    TalreZoTheme {
        CreateAccountScreenContent(
            client = null,
            viewType = CONFIRM_NIF,
            isNifValid = false,
            submitting = true,
            onValidateNif = { _, _ -> },
            onContinue = {},
            onUseCodeClick = {},
            onJoinClick = {},
            onClose = {}
        )
    }
}
