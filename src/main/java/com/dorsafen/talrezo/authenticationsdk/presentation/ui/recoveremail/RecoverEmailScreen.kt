/*
 * Renders a recover-email flow in Jetpack Compose. RecoverEmailScreen collects the view model's UI
 * state and, for the Data state, draws RecoverEmailContent with a loader overlay and an error
 * snackbar on top of it. RecoverEmailContent keeps the NIF text, the foreigner toggle and the
 * field focus as saveable local state. It sends every change to validateNif and gets isNifValid
 * back through the next state emission. BottomBarSCurve and BottomBarButton draw one button whose
 * label and action depend on the view type, and the bar reports its measured height so the
 * content's bottom padding can be adjusted.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.common.removeWhiteSpaces
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnSCurveGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import timber.log.Timber

/**
 * Starting and reset value for the NIF text; while nif is empty the error is never shown and the
 * continue button stays disabled, because both checks require nif.isNotEmpty().
 */
private const val EMPTY = ""
/**
 * Timber tag for the state log written on each recomposition of RecoverEmailScreen.
 */
private const val SCREEN_TAG = "RecoverEmailScreen"

/**
 * Binds the view model to the UI: NIF edits go to validateNif and the continue action goes to
 * recoverEmail, while the navigation callbacks are passed straight through to the content.
 */
@Composable
fun RecoverEmailScreen(
    model: RecoverEmailViewModel = hiltViewModel(),
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onJoinClick: () -> Unit,
    onCloseRequest: () -> Unit
) {
    // collectAsState makes this composable recompose whenever the view model's flow emits a new
    // state.
    val state by model.recoverEmailUiStateFlow.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: $state")
    val snackBarState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val errorMessage = stringResource(id = R.string.recover_email_nif_error_message)

    // Only the Data branch is handled, so no other state draws anything.
    when (val uiState = state) {
        is RecoverEmailUiState.Data -> {
            Box(
                modifier = Modifier.systemBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The method references are bound to this model instance, so the content never
                // holds the view model itself.
                RecoverEmailContent(
                    viewType = uiState.viewType,
                    email = uiState.email.orEmpty(),
                    isNifValid = uiState.isNifValid,
                    onNifValueChanged = model::validateNif,
                    onContinueClick = model::recoverEmail,
                    onLoginClick = onLoginClick,
                    onCreateAccountClick = onCreateAccountClick,
                    onJoinClick = onJoinClick,
                    onCloseRequest = onCloseRequest
                )

                // Drawn after the content in the same Box, so the loader sits above the form while
                // a request is running.
                if (uiState.isLoading) {
                    LoadingContent()
                }

                // Declared last so the snackbar is drawn above both the form and the loader,
                // anchored at the bottom centre.
                CustomSnackBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(TalreZoTheme.paddingDimensions.default),
                    hostState = snackBarState,
                    theme = CustomSnackBarTheme.error
                )

                // The effect restarts only when showError changes. The snackbar therefore appears
                // once for each false-to-true change, and a later state that keeps showError true
                // does not show it again.
                LaunchedEffect(key1 = uiState.showError) {
                    if (uiState.showError) {
                        snackBarState.showSnackbar(message = errorMessage, withDismissAction = true)
                    }
                }
            }
        }
    }
}

/**
 * Full-screen LoaderLayer with a circular spinner, covering whatever lies beneath it in the parent
 * Box.
 */
@Composable
fun LoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Draws the form for one view type. It owns only local UI state and reports NIF changes and
 * actions through callbacks. isNifValid comes from the caller, so the error display lags the text
 * until the view model's new state arrives.
 */
@Composable
fun RecoverEmailContent(
    viewType: RecoverEmailViewType,
    email: String,
    isNifValid: Boolean,
    onNifValueChanged: (String, Boolean) -> Unit,
    onContinueClick: (String, Boolean) -> Unit,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onJoinClick: () -> Unit,
    onCloseRequest: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Set by the bottom bar's height callback. It starts at 0.dp, so the first frame uses the
    // Scaffold's full bottom padding. Plain remember is used because the height is measured again
    // after recreation.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    // This and the next two values use rememberSaveable, so focus, toggle and text survive
    // configuration changes.
    var isNifFocused by rememberSaveable { mutableStateOf(false) }
    var isForeignerNif by rememberSaveable { mutableStateOf(false) }
    var nif by rememberSaveable { mutableStateOf(EMPTY) }
    // The mask drives both the national length limit and the MaskVisualTransformation, so the
    // stored nif holds only the raw characters and not the mask's separators.
    val nifMask = stringResource(id = R.string.nif_mask)
    // A national NIF has as many digits as the mask has '#' placeholders
    val nationalNifMaxLength = nifMask.count { it == '#' }
    // Example: a mask with nine '#' gives a national limit of 9, while a foreigner NIF uses the
    // view model's FOREIGNER_NIF_MAX_LENGTH.
    val nifMaxLength = if (isForeignerNif) RecoverEmailViewModel.FOREIGNER_NIF_MAX_LENGTH else nationalNifMaxLength
    // The error appears only for a non-empty invalid NIF while the field is not focused, so it
    // stays hidden during typing and shows after focus leaves the field.
    val shouldShowError = !isNifValid && nif.isNotEmpty() && !isNifFocused

    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                title = stringResource(id = R.string.recover_email_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseRequest
            )
        },
        bottomBar = {
            BottomBarSCurve(
                viewType = viewType,
                focusManager = focusManager,
                enabled = isNifValid && nif.isNotEmpty(),
                onInsertNifClick = { onContinueClick(nif, isForeignerNif) },
                onLoginClick = onLoginClick,
                onCreateAccountClick = onCreateAccountClick,
                onJoinClick = onJoinClick,
                heightOnSCurveGloballyPositioned = { height, _ -> bottomBarHeight = height }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = if (viewType == RecoverEmailViewType.INSERT_NIF || viewType == RecoverEmailViewType.LOGIN) {
                        // For INSERT_NIF and LOGIN, the measured bar height is taken off the
                        // Scaffold's bottom padding, so the content may extend under the S-curve
                        // bar by that amount.
                        paddingValues.calculateBottomPadding() - bottomBarHeight
                    } else {
                        // CREATE_ACCOUNT and JOIN keep the Scaffold's full bottom padding.
                        paddingValues.calculateBottomPadding()
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier
                .padding(vertical = TalreZoTheme.paddingDimensions.default)
                .align(Alignment.TopCenter)) {
                // The title text is chosen by view type; the when covers all four types, so adding
                // one requires a new branch here.
                Text(
                    modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                    text = when (viewType) {
                        RecoverEmailViewType.INSERT_NIF -> stringResource(id = R.string.recover_email_insert_nif_title)
                        // The LOGIN title formats the email from state into the string; a null
                        // email reaches this point as an empty string through orEmpty().
                        RecoverEmailViewType.LOGIN -> stringResource(
                            id = R.string.recover_email_login_title,
                            email
                        )

                        RecoverEmailViewType.CREATE_ACCOUNT -> stringResource(id = R.string.recover_email_create_account_title)
                        RecoverEmailViewType.JOIN -> stringResource(id = R.string.recover_email_join_title)

                    },
                    style = TalreZoTheme.typography.titleSmall,
                    color = TalreZoTheme.colorScheme.secondaryDark400
                )


                // The NIF field and the foreigner switch exist only in INSERT_NIF; the other view
                // types show just the title and the bottom button.
                if (viewType == RecoverEmailViewType.INSERT_NIF) {
                    VerticalSpacer08()
                    // Whitespace is stripped before the text is stored and validated, so pasted
                    // "123 456 789" becomes "123456789". A national NIF uses a numeric keyboard
                    // and the mask, and a foreigner NIF uses a text keyboard with no
                    // transformation. Done clears focus, which runs the focus handler and shows
                    // any error.
                    TextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                            .onFocusChanged {
                                // Validation runs on every focus change and on each keystroke, so
                                // isNifValid reflects the current text.
                                isNifFocused = it.isFocused
                                onNifValueChanged(nif, isForeignerNif)
                            },
                        label = stringResource(id = R.string.recover_email_nif_label),
                        helperText = stringResource(id = R.string.recover_email_nif_invalid_error_message).takeIf { shouldShowError },
                        value = nif,
                        onValueChange = {
                            nif = it.removeWhiteSpaces()
                            onNifValueChanged(nif, isForeignerNif)
                        },
                        maxLength = nifMaxLength,
                        visualTransformation = if (isForeignerNif) VisualTransformation.None else MaskVisualTransformation(
                            mask = nifMask
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = if (isForeignerNif) KeyboardType.Text else KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                        }),
                        isError = shouldShowError
                    )
                    // Switching the toggle changes the length limit and the input rules, so the
                    // current text is adjusted to fit the national format before it is validated
                    // again under the new mode.
                    CustomSwitch(
                        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                        onToggle = {
                            isForeignerNif = it
                            if (!it) {
                                // Text with non-digits, which only a foreigner NIF allows, cannot
                                // be a national NIF and is cleared.
                                if (!TextUtils.isDigitsOnly(nif)) {
                                    nif = EMPTY
                                } else {
                                    // Digit-only text longer than the national limit is cut down:
                                    // with a limit of 9, "12345678901" becomes "123456789".
                                    if (nif.length > nationalNifMaxLength) {
                                        nif = nif.removeRange(nationalNifMaxLength until nif.length)
                                    }
                                }
                            }
                            onNifValueChanged(nif, isForeignerNif)
                        },
                        title = stringResource(id = R.string.recover_email_foreigner_nif_toggle_label),
                        checked = isForeignerNif,
                        theme = CustomSwitchTheme.default.copy(
                            titleTextStyle = TalreZoTheme.typography.textRegularM
                        ),
                    )
                }

            }
        }
    }
}

/**
 * Wraps the bottom button in a top-end S-curve layout and reports the layout's height to the
 * caller. The insert-NIF action clears focus first, which hides the keyboard and makes the field's
 * focus handler revalidate, and only then calls the caller's callback. The other callbacks are
 * passed on unchanged.
 */
@Composable
fun BottomBarSCurve(
    viewType: RecoverEmailViewType,
    focusManager: FocusManager,
    enabled: Boolean,
    onInsertNifClick: (() -> Unit)? = null,
    onLoginClick: (() -> Unit)? = null,
    onCreateAccountClick: (() -> Unit)? = null,
    onJoinClick: (() -> Unit)? = null,
    heightOnSCurveGloballyPositioned: (Dp, Dp) -> Unit
) {
    val context = LocalContext.current
    // The callback receives two Dp values; RecoverEmailContent uses only the first, the height,
    // and ignores the second.
    SCurveLayout(modifier = Modifier.heightOnSCurveGloballyPositioned(heightOnSCurveGloballyPositioned),
        mode = SCurveShapeMode.TopEnd,
        color = TalreZoTheme.colorScheme.secondaryLight100,
        content = {
            BottomBarButton(
                viewType = viewType,
                enabled = enabled,
                onInsertNifClick = {
                    focusManager.clearFocus()
                    onInsertNifClick?.invoke()
                },
                onLoginClick = onLoginClick,
                onCreateAccountClick = onCreateAccountClick,
                onJoinClick = onJoinClick
            )
        })
}

/**
 * Draws one full-width button whose label and click action are chosen by viewType. A null callback
 * makes the click do nothing. The enabled flag applies whatever the view type is, and for
 * INSERT_NIF it requires a valid, non-empty NIF.
 */
@Composable
fun BottomBarButton(
    viewType: RecoverEmailViewType,
    enabled: Boolean,
    onInsertNifClick: (() -> Unit)? = null,
    onLoginClick: (() -> Unit)? = null,
    onCreateAccountClick: (() -> Unit)? = null,
    onJoinClick: (() -> Unit)? = null
) {
    // The background and top border separate the button area from the content that may run beneath
    // the curve.
    Box(
        modifier = Modifier
            .background(TalreZoTheme.colorScheme.background)
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ), contentAlignment = Alignment.TopStart
    ) {

        // The string id is chosen by an exhaustive when over all four view types, so the label and
        // the click branch below must stay in step.
        val title = stringResource(
            id = when (viewType) {
                RecoverEmailViewType.INSERT_NIF -> R.string.recover_email_continue_button_label
                RecoverEmailViewType.LOGIN -> R.string.recover_email_login_button_label
                RecoverEmailViewType.CREATE_ACCOUNT -> R.string.recover_email_create_account_button_label
                RecoverEmailViewType.JOIN -> R.string.recover_email_join_button_label
            }
        )
        CustomButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            onClick = {
                when (viewType) {
                    RecoverEmailViewType.INSERT_NIF -> onInsertNifClick?.invoke()
                    RecoverEmailViewType.LOGIN -> onLoginClick?.invoke()
                    RecoverEmailViewType.CREATE_ACCOUNT -> onCreateAccountClick?.invoke()
                    RecoverEmailViewType.JOIN -> onJoinClick?.invoke()
                }
            },
            enabled = enabled,
            theme = ButtonTheme.filledM,
            text = title
        )
    }
}

/**
 * Preview of the LOGIN layout: the title with the sample email and the login button, with no NIF
 * field and with no-op callbacks.
 */
@Preview
@Composable
private fun RecoverEmailPreview() {
    TalreZoTheme {
        RecoverEmailContent(
            viewType = RecoverEmailViewType.LOGIN,
            email = "user@mail.example",
            isNifValid = true,
            onNifValueChanged = { _, _ -> },
            onContinueClick = { _, _ -> },
            onLoginClick = { },
            onCreateAccountClick = { },
            onJoinClick = { },
            onCloseRequest = {}
        )
    }
}
