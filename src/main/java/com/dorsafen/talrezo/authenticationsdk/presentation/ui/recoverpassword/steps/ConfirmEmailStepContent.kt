/*
 * Renders the password-recovery step shown after a reset email has been sent. It has a close bar
 * at the top, a scrolling body confirming the address, and an S-curve bottom bar with a support
 * call button and a shortcut to the user's email app. ConfirmEmailStepContent builds the layout
 * and launches the external apps, while SentEmailContent draws the body and switches between a
 * resend button and a sent label according to isResend. The caller owns isResend and both
 * callbacks; this code only reports clicks upward. The bottom bar's measured height is kept in
 * local state and subtracted from the body's bottom padding, so the body can scroll beneath the
 * curve.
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.R as CoreR
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.openEmailInbox
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnSCurveGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.validGuideline
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Holds no state except the bar height: the email text, the resend flag and both reactions come
 * from the caller, and the close icon only invokes onCloseRequest.
 */
@Composable
internal fun ConfirmEmailStepContent(
    email: String,
    isResend: Boolean,
    onResendEmailClick: () -> Unit,
    onCloseRequest: () -> Unit
) {
    // Captured so the button lambdas can launch the dialer, the email inbox and the store.
    val context = LocalContext.current
    // Shared with SentEmailContent so both the call action and the resend action clear focus
    // before acting.
    val focusManager = LocalFocusManager.current

    // Starts at 0.dp, so on the first frame the body gets the Scaffold's full bottom padding. Once
    // the bottom bar reports its height, this state changes and the content lambda recomposes with
    // the reduced padding.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }

    // systemBarsPadding keeps the whole scaffold, including the top bar and the S-curve, clear of
    // the status and navigation bars.
    Box(
        modifier = Modifier
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scaffold measures topBar and bottomBar and hands their space to content as
        // paddingValues, which the body then adjusts. There, start and end are resolved with
        // LayoutDirection.Ltr rather than the current layout direction.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    modifier = Modifier
                        .background(color = TalreZoTheme.colorScheme.background),
                    title = stringResource(R.string.recover_password_top_bar_title),
                    theme = TopNavigationBarTheme.close,
                    onNavigationIconClicked = onCloseRequest
                )
            },
            bottomBar = {
                SCurveLayout(
                    Modifier
                        .heightOnSCurveGloballyPositioned { height, _ ->
                            bottomBarHeight = height
                        },
                    mode = SCurveShapeMode.TopEnd,
                    color = TalreZoTheme.colorScheme.secondaryLight100,
                    content = {
                        Column(
                            modifier = Modifier
                                .padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                                ),
                            horizontalAlignment = Alignment.Start
                        ) {
                            VerticalSpacer09()
                            Text(
                                text = stringResource(R.string.need_help_label),
                                modifier = Modifier.fillMaxWidth(),
                                color = TalreZoTheme.colorScheme.secondaryDark400,
                                textAlign = TextAlign.Center,
                                style = TalreZoTheme.typography.textRegularL
                            )
                            VerticalSpacer07()
                            // The support number is read from a string resource during composition
                            // and passed as a key to the remembered lambda below.
                            val phone = stringResource(R.string.customer_support_phone_number)
                            // Remembered with focusManager, context and phone as keys, so the
                            // button gets the same lambda instance across recompositions and a new
                            // one only when one of these changes.
                            val onCallClick = remember(focusManager, context, phone) {
                                {
                                    focusManager.clearFocus()
                                    // If no app can take the call, the fallback opens the store
                                    // instead; neither path reports anything back to the caller.
                                    context.callPhone(
                                        phoneNumber = phone,
                                        onApplicationNotFound = {
                                            context.openMarket()
                                        }
                                    )
                                }
                            }
                            // Outlined style sets this secondary call action apart from the filled
                            // email button in the strip below it.
                            CustomButton(
                                onClick = onCallClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(TalreZoTheme.paddingDimensions.default),
                                text = stringResource(R.string.call_button_label),
                                theme = ButtonTheme.outlinedM
                            )
                            VerticalSpacer09()
                        }

                        val borderColor = TalreZoTheme.colorScheme.secondaryLight300
                        Box(
                            modifier = Modifier
                                .background(color = TalreZoTheme.colorScheme.background)
                                .topBorder(
                                    TalreZoTheme.borderDimensions.borderM,
                                    borderColor,
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Keyed only on context because the lambda reads nothing else from
                            // composition. The store search term is fetched with context.getString
                            // at click time, not through stringResource.
                            val onOpenEmailClick = remember(context) {
                                {
                                    // Three-step fallback: try the email inbox; if no app handles
                                    // that, search the store using the term from the core string
                                    // resource; if no app handles the search either, open the
                                    // store itself.
                                    context.openEmailInbox(
                                        onApplicationNotFound = {
                                            val emailString = context.getString(CoreR.string.store_search_term_email)
                                            context.openMarketSearch(
                                                search = emailString,
                                                onApplicationNotFound = {
                                                    context.openMarket()
                                                }
                                            )
                                        }
                                    )
                                }
                            }
                            // Drawn in the filled style, on the background-coloured strip whose
                            // top border separates it from the help section above.
                            CustomButton(
                                onClick = onOpenEmailClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(TalreZoTheme.paddingDimensions.default),
                                text = stringResource(R.string.recover_password_go_to_email_button_label),
                                theme = ButtonTheme.filledM
                            )
                        }

                    }
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                            // Lets the content reach under the S-curve bottom bar
                            bottom = paddingValues.calculateBottomPadding() - bottomBarHeight,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The body gets the same focusManager so its resend click clears focus just as
                    // the call button does.
                    SentEmailContent(
                        email = email,
                        isResend = isResend,
                        onResendEmailClick = onResendEmailClick,
                        focusManager = focusManager,
                    )
                }
            }
        )
    }
}

/**
 * Declared on BoxScope because its Column positions itself with align(Alignment.TopCenter), which
 * only exists inside a Box; callers must place it in one, as ConfirmEmailStepContent does.
 */
@Composable
fun BoxScope.SentEmailContent(
    email: String,
    focusManager: FocusManager,
    isResend: Boolean,
    onResendEmailClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(TalreZoTheme.paddingDimensions.default)
            .align(Alignment.TopCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The email is inserted as a format argument into the title resource, so whatever form the
        // caller passes is shown as is. The preview, for example, passes a masked address.
        Text(
            text = stringResource(R.string.recover_password_sent_email_title, email),
            style = TalreZoTheme.typography.titleSmall,
        )
        VerticalSpacer02()
        // Fixed subtitle in a muted colour and smaller style than the title; it has no arguments.
        Text(
            text = stringResource(R.string.recover_password_sent_email_subtitle),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.bodySmall,
        )
        VerticalSpacer05()
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // With isResend false, the resend button is shown. Once the caller sets it to true,
            // the button is replaced by a sent label, so this body offers no further resend.
            if (isResend.not()) {
                // Clears focus first, then delegates to the caller. Keyed on both values so a new
                // onResendEmailClick from the caller is picked up.
                val onResendClick = remember(focusManager, onResendEmailClick) {
                    {
                        focusManager.clearFocus()
                        onResendEmailClick()
                    }
                }
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = onResendClick,
                    theme = ButtonTheme.noBackgroundPrimaryS,
                    text = stringResource(R.string.recover_password_resend_email_button_label),
                )
            } else {
                // Only vertical padding is applied to the label in this branch; its horizontal
                // placement comes from align(Alignment.Center) within the Box.
                val padding = 13.dp
                GuidelineLabel(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            top = padding,
                            bottom = padding
                        ),
                    title = stringResource(R.string.recover_password_send_email_label),
                    theme = GuidelineLabelTheme.validGuideline
                )
            }
        }
    }
}

/**
 * Preview with isResend false, so it shows the resend-button branch; all callbacks are no-ops.
 */
@Preview
@Composable
private fun RecoverPasswordPreview() {
    // Wrapped in TalreZoTheme because the layout reads colours, spacing, typography and border
    // sizes from it.
    TalreZoTheme {
        ConfirmEmailStepContent(
            email = "us******r@mail.example",
            onCloseRequest = {},
            isResend = false,
            onResendEmailClick = {}
        )
    }
}
