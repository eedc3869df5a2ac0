/*
 * Builds the Compose login screen. LoginScreen collects the view model's UI state and wraps each
 * optional navigation callback so the click is logged through the model before it navigates. It
 * then hands everything to the stateless LoginContent, which puts a fixed gradient header above a
 * scrolling column holding the form body and the footer. LoginBody keeps the typed email and
 * password in saveable state and validates the email on every change; its login button calls
 * model.executeLogin. After the content is drawn, LoginScreen adds an error dialog or a loader, or
 * reports success, depending on the current state.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.getAppVersion
import com.dorsafen.commons.core.presentation.compose.brush.linearGradient
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import timber.log.Timber
import java.util.Locale

private const val SCREEN_TAG = "LoginScreen"
/**
 * The same tag marks the span when the footer text is built and selects it again when a click is
 * handled, so both uses must match.
 */
private const val TERMS_AND_CONDITIONS_TAG = "TERMS_AND_CONDITIONS_TAG"

/**
 * Each nullable navigation callback controls whether its button is shown: passing null hides that
 * button in LoginBody. The terms callback is required because the footer link is always drawn.
 */
@Composable
fun LoginScreen(
    model: LoginViewModel = hiltViewModel(),
    onCreateAccountClick: (() -> Unit)?,
    onRecoverPasswordClick: (() -> Unit)?,
    onTermsAndConditionsClick: (url: String) -> Unit,
    onAnonymousNavigation: (() -> Unit)?,
    onLoginSuccess: () -> Unit
) {
    // collectAsState triggers a recomposition on each emission of loginUiStateFlow, so the when
    // block below always reflects the latest state.
    val state = model.loginUiStateFlow.collectAsState()
    // The log line runs on every recomposition of this function, not only when the state changes.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")
    // This visibility flag is handed to CustomDialog as showDialog. It is set true while the state
    // is Error and set false by the confirm button or by the None state.
    val errorDialogVisible = remember { mutableStateOf(false) }

    // ?.let keeps the result null when the caller gave null, so the button stays hidden. Otherwise
    // the wrapper logs the click first and then calls the caller's navigation.
    val createAccountClick: (() -> Unit)? = onCreateAccountClick?.let {
        {
            model.logCreateAccountClick()
            it()
        }
    }

    val recoverPasswordClick: (() -> Unit)? = onRecoverPasswordClick?.let {
        {
            model.logRecoverAccountCtaClick()
            it()
        }
    }

    // The URL is read from the model at click time rather than at composition, and the click is
    // logged before the caller opens it.
    val termsAndConditionsClick: () -> Unit = {
        model.logTermsAndConditionsCtaClick()
        onTermsAndConditionsClick(model.getTermsAndConditionsUrl())
    }

    val anonymousNavigation: (() -> Unit)? = onAnonymousNavigation?.let {
        {
            model.logExploreWithoutLogin()
            it()
        }
    }


    // Login Content
    LoginContent(
        onCreateAccountClick = createAccountClick,
        onRecoverPasswordClick = recoverPasswordClick,
        onTermsAndConditionsClick = termsAndConditionsClick,
        onAnonymousNavigation = anonymousNavigation,
        onAuthenticationClicked = { username, password ->
            model.executeLogin(username, password)
        },
        onValidateEmail = model::validateEmail
    )

    // LoginContent is always composed before this block, so the dialog and the loader are drawn on
    // top of the form instead of replacing it.
    when (val result = state.value) {

        is LoginUiState.Error -> {
            // Writing the flag here, during composition, reopens the dialog whenever the state is
            // Error.
            errorDialogVisible.value = true
            CustomDialog(
                title = stringResource(id = R.string.error_dialog_title),
                message = result.message ?: stringResource(id = R.string.error_generic_message),
                confirmButtonText = stringResource(id = R.string.error_dialog_button),
                onConfirm = {
                    errorDialogVisible.value = false
                },
                showDialog = errorDialogVisible,
                dismissOnClickOutside = false
            )
        }

        is LoginUiState.Loading -> {
            // The full-size loader layer covers the form while a login request is in flight.
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                content = LoaderLayerContent
            )
        }

        is LoginUiState.Logged -> {
            // Keying the effect on the Logged instance runs onLoginSuccess once for that result,
            // instead of again on every later recomposition.
            LaunchedEffect(result) {
                onLoginSuccess()
            }
        }

        is LoginUiState.None -> {
            // Returning to None closes any dialog still open from an earlier error.
            errorDialogVisible.value = false
        }
    }
}

/**
 * Receives only plain callbacks and no view model, so the preview at the end of the file can
 * render it with empty lambdas.
 */
@Composable
internal fun LoginContent(
    onCreateAccountClick: (() -> Unit)?,
    onRecoverPasswordClick: (() -> Unit)?,
    onTermsAndConditionsClick: () -> Unit,
    onAnonymousNavigation: (() -> Unit)?,
    onAuthenticationClicked: (email: String, password: String) -> Unit,
    onValidateEmail: (email: String) -> Boolean
) {
    Surface(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            LoginHeader()

            // Only this inner column scrolls, so the header above stays pinned while the form and
            // footer move under it.
            Column(
                modifier = Modifier
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Body
                LoginBody(
                    onCreateAccountClick = onCreateAccountClick,
                    onRecoverPasswordClick = onRecoverPasswordClick,
                    onAnonymousNavigation = onAnonymousNavigation,
                    onAuthenticationClicked = onAuthenticationClicked,
                    onValidateEmail = onValidateEmail
                )

                Spacer(modifier = Modifier.weight(1f, true))

                // Footer
                LoginFooter(
                    onTermsAndConditionsClick = onTermsAndConditionsClick
                )
            }
        }
    }
}

@Composable
private fun LoginHeader() {
    // The gradient is applied before systemBarsPadding, so it also fills the status bar area while
    // the logo and curve are laid out below the bars.
    Box(
        modifier = Modifier
            .background(
                brush = Brush
                    .linearGradient(
                        listOf(
                            TalreZoTheme.colorScheme.primary500,
                            TalreZoTheme.colorScheme.primary400
                        ),
                        angle = 45f
                    )
            )
            .systemBarsPadding()
    ) {
        // requiredHeightIn keeps the header between two theme spacing levels, even when the parent
        // offers less or more height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(
                    min = TalreZoTheme.spacingDimensions.spacingLevel13,
                    max = TalreZoTheme.spacingDimensions.spacingLevel17
                )
        ) {
            // The S-curve is anchored to the bottom-end corner and drawn first, so the centered
            // logo added next sits on top of it.
            SCurveLayout(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                SCurveShapeMode.TopEnd
            )

            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo),
                contentDescription = stringResource(id = R.string.logo_content_description)
            )
        }
    }
}

/**
 * Holds all form state locally. The parent learns about input only through onAuthenticationClicked
 * and onValidateEmail.
 */
@Composable
private fun ColumnScope.LoginBody(
    onCreateAccountClick: (() -> Unit)?,
    onRecoverPasswordClick: (() -> Unit)?,
    onAnonymousNavigation: (() -> Unit)?,
    onAuthenticationClicked: (email: String, password: String) -> Unit,
    onValidateEmail: (email: String) -> Boolean
) {
    // rememberSaveable keeps these values across configuration changes, so rotating the device
    // does not clear what was typed.
    val username = rememberSaveable { mutableStateOf(value = "") }
    val password = rememberSaveable { mutableStateOf(value = "") }
    val passwordVisibility = rememberSaveable { mutableStateOf(value = false) }
    val emailInputFocused = rememberSaveable { mutableStateOf(value = false) }
    // The initial validity is computed from the starting username. After that, onValueChange
    // refreshes it on each keystroke, validating the lowercased text rather than the raw input.
    val isValidEmail = rememberSaveable {
        mutableStateOf(value = onValidateEmail(username.value))
    }
    val focusManager = LocalFocusManager.current

    VerticalSpacer07()

    TextField(
        modifier = Modifier
            .onFocusChanged {
                // Focus is tracked so the email error appears only after the user leaves the
                // field, not while they are still typing.
                emailInputFocused.value = it.isFocused
            }
            .fillMaxWidth(),
        value = username.value,
        onValueChange = {
            username.value = it.lowercase(Locale.ROOT)
            isValidEmail.value = onValidateEmail(username.value)
        },
        label = stringResource(id = R.string.username_label),
        helperText = if (isValidEmail.value.not() && username.value.isNotEmpty() && emailInputFocused.value.not()) {
            // The error text appears only when all three hold: the email is invalid, it is
            // non-empty and the field is unfocused. For example, typing "abc" shows nothing until
            // focus moves to the password field, while an empty field never shows an error.
            stringResource(id = R.string.error_email_invalid_message)
        } else {
            null
        },
        maxLength = Int.MAX_VALUE,
        isError = isValidEmail.value.not() && username.value.isNotEmpty() && emailInputFocused.value.not(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        )
    )

    // The password is stored exactly as typed. The trailing icon flips passwordVisibility, which
    // switches both the icon and the masking transformation.
    TextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = password.value,
        onValueChange = {
            password.value = it
        },
        label = stringResource(id = R.string.password_label),
        maxLength = Int.MAX_VALUE,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        trailingIcon = if (passwordVisibility.value)
            TalreZoTheme.icons.visibility.size20
        else
            TalreZoTheme.icons.visibilityOff.size20,
        trailingIconAction = {
            passwordVisibility.value = !passwordVisibility.value
        },
        visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation()
    )

    // The recovery link is shown only when a callback exists. Otherwise VerticalSpacer09 takes its
    // place, so the space before the login button is still filled.
    if (onRecoverPasswordClick != null) {
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.forgot_password_button_label),
            theme = ButtonTheme.noBackgroundPrimaryS,
            textColor = TalreZoTheme.colorScheme.primary600,
            onClick = {
                focusManager.clearFocus()
                onRecoverPasswordClick()
            }
        )
    } else {
        VerticalSpacer09()
    }

    VerticalSpacer07()

    // The button is enabled only for a valid email and a non-empty password. Clearing focus first
    // hides the keyboard before the credentials go to the view model.
    CustomButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.login_button_label),
        enabled = isValidEmail.value && password.value.isNotEmpty(),
        theme = ButtonTheme.filledM,
        onClick = {
            focusManager.clearFocus()
            onAuthenticationClicked(
                username.value,
                password.value
            )
        }
    )

    // This gap separates the login button from the optional secondary actions below it.
    VerticalSpacer09()

    // The create-account button and the spacer after it appear together only when a callback is
    // supplied.
    if (onCreateAccountClick != null) {
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.create_account_button_label),
            theme = ButtonTheme.outlinedM,
            onClick = {
                focusManager.clearFocus()
                onCreateAccountClick()
            }
        )

        VerticalSpacer07()
    }

    // The explore-without-login link is the last item of the body and is shown only when anonymous
    // navigation is allowed.
    if (onAnonymousNavigation != null) {
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.explore_without_login_button_label),
            endIcon = TalreZoTheme.icons.chevronRight.size16,
            theme = ButtonTheme.noBackgroundPrimaryS,
            textColor = TalreZoTheme.colorScheme.primary600,
            onClick = {
                focusManager.clearFocus()
                onAnonymousNavigation()
            }
        )
    }
}

/**
 * This function is declared on ColumnScope so it can be placed after the weighted spacer in
 * LoginContent's scrolling column.
 */
@Composable
private fun ColumnScope.LoginFooter(
    onTermsAndConditionsClick: () -> Unit
) {
    // The span text is styled as an underlined primary-colored link and annotated with the shared
    // tag. The rest of the label uses the plain style.
    val annotatedStringWithLink = buildStyledSpanAnnotatedString(
        spanText = stringResource(id = R.string.terms_and_conditions_spannable_label),
        text = stringResource(id = R.string.terms_and_conditions_label),
        spanStyle = SpanStyle(
            color = TalreZoTheme.colorScheme.primary600,
            textDecoration = TextDecoration.Underline
        ),
        identifierTag = TERMS_AND_CONDITIONS_TAG
    )

    // ClickableText reports the character offset that was tapped. The handler looks for a tagged
    // annotation covering exactly that offset, so taps outside the link span do nothing.
    ClickableText(
        text = annotatedStringWithLink,
        style = TalreZoTheme.typography.textMediumXS.merge(
            other = TextStyle(
                color = TalreZoTheme.colorScheme.secondaryDark100,
                textAlign = TextAlign.Center
            )
        ),
        onClick = { offset ->
            annotatedStringWithLink.getStringAnnotations(
                tag = TERMS_AND_CONDITIONS_TAG,
                start = offset,
                end = offset
            ).firstOrNull()?.also {
                // This is reached only when an annotation was found, meaning the tap landed on the
                // terms span.
                onTermsAndConditionsClick()
            }
        }
    )

    val context = LocalContext.current
    // The version is read through the application context. Its value may be null, and the check
    // below handles that case.
    val appVersion = context.applicationContext.getAppVersion()

    // When no version is available, the version line is left out entirely instead of being shown
    // with an empty value.
    appVersion?.let {
        Text(
            text = stringResource(R.string.app_version_label, appVersion),
            style = TalreZoTheme.typography.textMediumXS,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            textAlign = TextAlign.Center
        )
    }

    // A small bottom gap keeps the version text off the navigation bar inset.
    VerticalSpacer02()
}

/**
 * Every optional callback is non-null here, so all buttons render. onValidateEmail always returns
 * false, so the login button stays disabled in the preview.
 */
@MultiModePreviews
@Composable
private fun LoginContentPreview() {
    TalreZoTheme {
        LoginContent(
            onAuthenticationClicked = { _, _ -> },
            onCreateAccountClick = {},
            onRecoverPasswordClick = {},
            onValidateEmail = { false },
            onTermsAndConditionsClick = {},
            onAnonymousNavigation = {}
        )
    }
}
