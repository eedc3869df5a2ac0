/*
 * Renders the email step of password recovery as a Scaffold with a close button in the top bar, a
 * scrollable email entry area, and an S-curve bottom bar holding a support call button and a
 * Continue button. The typed email is kept in saved local state and reported out through
 * onEmailValueChanged. Validity comes back in as isEmailValid, which enables Continue and drives
 * the error text. The bottom bar reports its measured height into bottomBarHeight, and the
 * content's bottom padding subtracts that height.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnSCurveGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * This composable never validates the email itself. The caller must recompute isEmailValid from
 * the values it receives through onEmailValueChanged, or Continue stays in whatever state it was
 * given.
 */
@Composable
internal fun EmailStepContent(
    isEmailValid: Boolean,
    onEmailValueChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    onForgotEmailClick: () -> Unit,
    onCloseRequest: () -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Starts at 0.dp, so the first frame uses the scaffold's full bottom padding. For example,
    // 120.dp minus 0.dp gives 120.dp. Once the bottom bar is positioned, the callback writes its
    // height here and recomposes the content with the reduced padding. It is remembered rather
    // than saved, so it is measured again after recreation.
    var bottomBarHeight by remember {
        mutableStateOf(0.dp)
    }

    // rememberSaveable keeps the typed text across configuration changes. Starting empty means no
    // error is shown before the user types.
    var email by rememberSaveable {
        mutableStateOf("")
    }

    // Only the close icon is wired to onCloseRequest. Continue and the support call are both
    // placed in bottomBar, so they stay outside the scrolling content.
    Scaffold(
        topBar = {
            TopNavigationBar(
                modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                title = stringResource(id = R.string.recover_password_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseRequest
            )
        },
        bottomBar = {
            SCurveLayout(
                modifier = Modifier.heightOnSCurveGloballyPositioned { height, _ ->
                    bottomBarHeight = height
                },
                mode = SCurveShapeMode.TopEnd,
                color = TalreZoTheme.colorScheme.secondaryLight100,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(
                            vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                        )
                    ) {
                        // Spacer levels 09, 07 and 09 frame the help label and call button inside
                        // the curved area, on top of the Column's own vertical padding.
                        VerticalSpacer09()

                        Text(
                            text = stringResource(id = R.string.need_help_label),
                            textAlign = TextAlign.Center,
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            style = TalreZoTheme.typography.textRegularL,
                            modifier = Modifier.fillMaxWidth()
                        )

                        VerticalSpacer07()

                        // Read here in composable scope because stringResource cannot be called
                        // inside the onClick lambda.
                        val phone = stringResource(id = R.string.customer_support_phone_number)

                        // Clears focus to drop the keyboard, then asks callPhone to dial the
                        // support number. Its onApplicationNotFound callback opens the market
                        // instead.
                        CustomButton(
                            onClick = {
                                focusManager.clearFocus()
                                context.callPhone(
                                    phoneNumber = phone,
                                    onApplicationNotFound = {
                                        context.openMarket()
                                    }
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(id = R.string.call_button_label),
                            theme = ButtonTheme.outlinedM
                        )

                        // Closing spacer before the Continue area, which sits in its own bordered
                        // Box below this Column.
                        VerticalSpacer09()
                    }


                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .background(TalreZoTheme.colorScheme.background)
                            .topBorder(
                                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                                color = TalreZoTheme.colorScheme.secondaryLight300
                            )
                    ) {
                        // Enabled only while isEmailValid is true. Unlike the other buttons, it
                        // does not clear focus before calling onContinueClick.
                        CustomButton(
                            onClick = onContinueClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(id = R.string.recover_password_continue_button_label),
                            enabled = isEmailValid,
                            theme = ButtonTheme.filledM
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                        top = paddingValues.calculateTopPadding(),
                        // The measured bottom bar height is taken off the scaffold's bottom padding
                        bottom = paddingValues.calculateBottomPadding() - bottomBarHeight
                    )
            ) {
                // The onEmailChanged lambda updates the local email first and then forwards it.
                // The field therefore shows each keystroke whether or not the caller stores it.
                InsertEmailContent(
                    email = email,
                    focusManager = focusManager,
                    isEmailValid = isEmailValid,
                    onForgotEmailClick = onForgotEmailClick,
                    onEmailChanged = {
                        email = it
                        onEmailValueChanged(it)
                    }
                )
            }
        }
    )
}

/**
 * Declared on BoxScope so the Column can use align(Alignment.TopCenter) inside the parent Box.
 */
@Composable
private fun BoxScope.InsertEmailContent(
    email: String,
    focusManager: FocusManager,
    isEmailValid: Boolean,
    onForgotEmailClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
) {
    // Default padding on all sides, centred horizontally at the top of the scrollable Box.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(TalreZoTheme.paddingDimensions.default)
            .align(Alignment.TopCenter)
    ) {
        // Uses the theme's titleSmall style, unlike the bottom bar text, which uses textRegularL.
        Text(
            text = stringResource(id = R.string.recover_password_insert_email_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )

        // Separates the title from the email field.
        VerticalSpacer08()

        // The error appears only when the caller says the email is invalid and something has been
        // typed. With "" and isEmailValid false, there is no error. With "ab" and isEmailValid
        // false, the field is marked as an error and shows the helper text.
        val isEmailInvalid = !isEmailValid && email.isNotEmpty()

        // maxLength is Int.MAX_VALUE, so this call sets no practical length cap. The Done IME
        // action only clears focus and does not trigger Continue.
        TextField(
            value = email,
            onValueChange = onEmailChanged,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.recover_password_email_label),
            isError = isEmailInvalid,
            helperText = if (isEmailInvalid) {
                // The invalid-email message is passed only in the error case, so it never appears
                // on an empty field.
                stringResource(id = R.string.recover_password_email_invalid_label)
            } else {
                // Outside the error case, no helper text is passed.
                null
            },
            maxLength = Int.MAX_VALUE,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )

        // Clears focus before handing off to onForgotEmailClick, so the keyboard is dismissed
        // whichever screen the caller shows next.
        CustomButton(
            onClick = {
                focusManager.clearFocus()
                onForgotEmailClick()
            },
            modifier = Modifier.fillMaxWidth(),
            theme = ButtonTheme.noBackgroundPrimaryS,
            text = stringResource(id = R.string.recover_password_forgot_email_button_label)
        )
    }
}

/**
 * Shows the step in its initial state. isEmailValid is false, so Continue is disabled, and the
 * email is empty, so no error text appears.
 */
@Composable
private fun RecoverPasswordPreview() {
    // Wraps the content in TalreZoTheme so the TalreZoTheme values read inside, such as
    // colorScheme, typography and padding dimensions, resolve in the preview.
    TalreZoTheme {
        // Every callback is a no-op, so typing updates only the local email, and isEmailValid
        // stays false.
        EmailStepContent(
            isEmailValid = false,
            onContinueClick = {},
            onEmailValueChanged = {},
            onForgotEmailClick = {},
            onCloseRequest = {}
        )
    }
}
