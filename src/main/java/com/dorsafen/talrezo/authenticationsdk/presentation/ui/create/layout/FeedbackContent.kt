/*
 * Builds a feedback screen with Compose: a title, an optional message and a bottom bar. The bottom
 * bar always shows a curved help section with a button to call customer support. Below it, an
 * optional primary action button is shown. The caller passes the texts, the action callback and
 * whether to show the primary button. The support number and the help labels come from string
 * resources.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09

/**
 * Only title and buttonText have no defaults, so every caller must pass buttonText even when
 * showBottomButton is false and the button never appears. With the defaults, the primary button is
 * shown but clicking it does nothing until onButtonClick is supplied.
 */
@Composable
fun FeedbackContent(
    title: String,
    message: String? = null,
    showBottomButton: Boolean = true,
    onButtonClick: () -> Unit = {},
    buttonText: String
) {
    // The context and focus manager are read during composition, because the click lambdas below
    // are not composable and cannot read composition locals themselves.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    Scaffold(
        bottomBar = {
            Column {
                SCurveLayout(
                    mode = SCurveShapeMode.TopEnd,
                    color = TalreZoTheme.colorScheme.secondaryLight100
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel06)
                    ) {
                        VerticalSpacer09()
                        Text(
                            text = stringResource(R.string.need_help_label),
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                            style = TalreZoTheme.typography.textRegularL,
                        )
                        VerticalSpacer07()
                        // The number is resolved here, outside onClick, for the same reason:
                        // stringResource is composable, so the click handler only captures the
                        // resulting string.
                        val phoneNumber = stringResource(R.string.customer_support_phone_number)
                        // On click, focus is cleared first, so any focused input elsewhere is
                        // released before the call is attempted. callPhone also receives a lambda
                        // that calls openMarket; when that lambda runs is decided inside
                        // callPhone.
                        CustomButton(
                            onClick = {
                                focusManager.clearFocus()
                                context.callPhone(phoneNumber) {
                                    context.openMarket()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(R.string.call_button_label),
                            theme = ButtonTheme.outlinedM
                        )
                        VerticalSpacer09()
                    }
                }
                // When showBottomButton is false, only the help section forms the bottom bar, so
                // the Scaffold's bottom inset shrinks accordingly. The top border visually
                // separates this button from the curved section above it.
                if (showBottomButton) {
                    Box(
                        modifier = Modifier
                            .background(TalreZoTheme.colorScheme.background)
                            .topBorder(
                                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                                color = TalreZoTheme.colorScheme.secondaryLight300
                            )
                    ) {
                        CustomButton(
                            onClick = {
                                onButtonClick()
                            },
                            theme = ButtonTheme.filledM,
                            text = buttonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default)
                        )
                    }
                }
            }
        }
    ) {
        // Applying the Scaffold's inner padding first keeps the body clear of the bottom bar,
        // whatever its height. The default padding then adds the screen margin on top of that
        // inset.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(TalreZoTheme.paddingDimensions.default)
        ) {
            Text(
                text = title,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleSmall
            )
            // Only a null message hides the second text; an empty string still adds an empty Text.
            if (message != null) {
                Text(
                    text = message,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )
            }
        }

    }
}


@Preview
@Composable
private fun FeedbackContentPreview() {
    TalreZoTheme {
        // The preview leaves showBottomButton and onButtonClick at their defaults, so it shows the
        // primary button with a click that does nothing.
        FeedbackContent(
            title = stringResource(R.string.email_sent_title),
            buttonText = stringResource(R.string.email_app_open_button),
            message = stringResource(R.string.email_sent_info)
        )
    }
}
