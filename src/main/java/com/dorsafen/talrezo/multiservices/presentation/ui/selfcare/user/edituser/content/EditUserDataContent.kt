/*
 * Renders the screen for editing a user's name and email and writes every edit straight back into
 * the caller's MutableState, so the caller owns the data and each change triggers recomposition.
 * The caller's predicate decides whether a name is valid; its result is computed once per
 * composition and drives both the name field's error state and its helper text. A warning alert
 * under the fields gets its wording from a private builder that picks text by account type. The
 * back arrow in the top bar only forwards to onBackClick.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.TopBarContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.AccountType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryWarning
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

@Composable
fun EditUserDataContent(
    modifier: Modifier = Modifier,
    userData: MutableState<UserData>,
    onValidateName: (String) -> Boolean,
    onBackClick: () -> Unit
) {
    // Captured here so the keyboard actions below can move focus: Next on the name field moves to
    // the email field, and Done on the email field clears focus.
    val focusManager = LocalFocusManager.current
    // Resolved here because stringResource is composable and can't be called inside the
    // non-composable onValueChange lambda.
    val namePlaceholder = stringResource(id = R.string.edit_user_data_name_placeholder)

    // An empty name is not flagged; otherwise the name must pass validation
    val showNameFieldError = userData.value.name.isNotEmpty() && !onValidateName(userData.value.name)

    // The Scaffold's padding values go to the scrolling column, so the content starts below the
    // top bar.
    Scaffold(
        topBar = {
            TopBarContent(
                title = stringResource(id = R.string.edit_user_data_top_bar_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        },
        modifier = modifier
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // The inner column adds the theme's default horizontal padding on top of the
            // Scaffold's padding.
            Column(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default)
            ) {
                VerticalSpacer08()

                Text(
                    text = stringResource(id = R.string.edit_user_data_description),
                    style = TalreZoTheme.typography.textRegularXS,
                    color = TalreZoTheme.colorScheme.secondaryDark100
                )

                VerticalSpacer07()

                // The name field shows an error only when showNameFieldError is true, which is
                // when the name is non-empty and the caller's predicate rejects it.
                TextField(
                    value = userData.value.name,
                    onValueChange = { updatedName ->
                        // When the user makes an attempt to clear the text we replace it
                        // with the user readable placeholder instead of an empty string
                        userData.value = userData.value.copy(name = updatedName.ifEmpty {
                            // Example: deleting the last character of "Ana" gives "", so the
                            // stored name becomes the placeholder text. Typing therefore never
                            // stores an empty name; only the clear icon below writes "", and an
                            // empty name is not flagged as an error.
                            namePlaceholder
                        })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.edit_user_data_name_label),
                    helperText = if (showNameFieldError) {
                        // The error message replaces the helper text and appears only while the
                        // name is invalid.
                        stringResource(id = R.string.user_name_error_helper_text)
                    } else {
                        // Null is passed when the name is valid, so no helper text is shown.
                        null
                    },
                    maxLength = Int.MAX_VALUE,
                    trailingIcon = TalreZoTheme.icons.clear.size20,
                    trailingIconAction = { userData.value = userData.value.copy(name = "") },
                    isError = showNameFieldError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    theme = DefaultTextFieldStyles.outline.copy(counterTextColor = Color.Unspecified)
                )

                // The email value is stored exactly as typed, with no check and no placeholder
                // swap, and its helper text is always shown. ImeAction.Done makes this the last
                // field in the keyboard's order.
                TextField(
                    value = userData.value.email,
                    onValueChange = { updatedEmail ->
                        userData.value = userData.value.copy(email = updatedEmail)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.edit_user_data_email_label),
                    helperText = stringResource(id = R.string.edit_user_data_email_helper_text),
                    maxLength = Int.MAX_VALUE,
                    trailingIcon = TalreZoTheme.icons.clear.size20,
                    trailingIconAction = { userData.value = userData.value.copy(email = "") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    theme = DefaultTextFieldStyles.outline.copy(counterTextColor = Color.Unspecified)
                )

                // The alert text is rebuilt on every composition from the current accountType, so
                // it changes if the caller changes that value.
                Alert(
                    theme = AlertTheme.secondaryWarning.copy(
                        icon = TalreZoTheme.icons.alertWorks.size20
                    ),
                    annotatedDescription = buildWarningTextAnnotatedString(userData.value.accountType)
                )
            }
        }
    }
}

/**
 * Builds two paragraphs, each with a bold lead-in followed by body text. Both body texts use the
 * active wording when accountType is ACTIVE, and the pending wording for every other value.
 */
@Composable
private fun buildWarningTextAnnotatedString(
    accountType: AccountType
): AnnotatedString {
    return buildAnnotatedString {
        // The bold style covers only the text appended inside this block; the body text after it
        // uses the default style.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.edit_user_data_warning_first_paragraph_bold_text))
        }

        // ACTIVE is the only case with its own wording; any other account type falls through to
        // the pending text.
        append(
            if (accountType == AccountType.ACTIVE) {
                stringResource(id = R.string.edit_user_data_active_warning_first_paragraph_text)
            } else {
                stringResource(id = R.string.edit_user_data_pending_warning_first_paragraph_text)
            }
        )

        // Two newlines end the first paragraph and leave one blank line before the second.
        append('\n')
        append('\n')

        // The second paragraph has the same structure as the first: a bold lead-in, then body text
        // chosen by account type.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.edit_user_data_warning_second_paragraph_bold_text))
        }

        append(
            if (accountType == AccountType.ACTIVE) {
                stringResource(id = R.string.edit_user_data_active_warning_second_paragraph_text)
            } else {
                stringResource(id = R.string.edit_user_data_pending_warning_second_paragraph_text)
            }
        )
    }
}
