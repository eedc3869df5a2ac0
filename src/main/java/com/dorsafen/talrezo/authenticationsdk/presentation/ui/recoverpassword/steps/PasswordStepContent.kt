/*
 * Draws the new-password step of password recovery as a stateless Compose screen. The caller owns
 * both password strings, the PasswordGuideline validation result and the button flag, and this
 * code only reports edits, continue and close back through callbacks. PasswordStepContent builds a
 * Scaffold with a close bar on top and a Continue button at the bottom, and its body stacks
 * PageHeader, PasswordFields and PasswordGuidelines. The only state kept locally is the pair of
 * show/hide flags in PasswordFields, so every other value is redrawn from the parameters on each
 * recomposition.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.PasswordGuideline
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.invalidGuideLine
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.validGuideline
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * The fields display newPassword and newConfirmPassword exactly as passed, so typed text appears
 * only after the caller stores the value from the change callbacks and recomposes with it. Nothing
 * here checks the guidelines before continuing, so the caller must derive isButtonEnabled and
 * showConfirmFieldError itself.
 */
@Composable
internal fun PasswordStepContent(
    newPassword: String,
    newConfirmPassword: String,
    showConfirmFieldError: Boolean,
    guidelines: PasswordGuideline,
    isButtonEnabled: Boolean,
    onNewPasswordValueChanged: (String) -> Unit,
    onConfirmationPasswordValueChanged: (String) -> Unit,
    onContinue: () -> Unit,
    onCloseRequest: () -> Unit,
) {
    // systemBarsPadding on the Scaffold keeps both bars and the content out from under the status
    // and navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                title = stringResource(id = R.string.recover_password_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseRequest,
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .background(TalreZoTheme.colorScheme.background)
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The enabled flag comes straight from isButtonEnabled, so this button does not
                // consult the guidelines; onContinue is passed through unchanged.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    onClick = onContinue,
                    text = stringResource(id = R.string.recover_password_continue_button_label),
                    theme = ButtonTheme.filledM,
                    enabled = isButtonEnabled
                )
            }
        },
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddings.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddings.calculateTopPadding(),
                    end = paddings.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddings.calculateBottomPadding(),
                )
        ) {
            // The enclosing Box applies the Scaffold's inner paddings, which keeps this column
            // between the top bar and the bottom button bar; the column then adds the theme's
            // default padding on every side.
            Column(
                modifier = Modifier
                    .padding(TalreZoTheme.paddingDimensions.default),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                PageHeader()
                VerticalSpacer08()
                // Only passwordsMatch is taken from guidelines here, because the match rule is
                // shown on the confirmation field rather than in the guideline list below.
                PasswordFields(
                    newPassword = newPassword,
                    newConfirmPassword = newConfirmPassword,
                    onNewPasswordValueChanged = onNewPasswordValueChanged,
                    onConfirmationPasswordValueChanged = onConfirmationPasswordValueChanged,
                    passwordsMatch = guidelines.passwordsMatch,
                    showConfirmFieldError = showConfirmFieldError
                )
                VerticalSpacer03()
                // The remaining three rules of the same PasswordGuideline are listed under the
                // fields.
                PasswordGuidelines(guidelines)
            }
        }
    }
}

/**
 * Shows a fixed title and description from string resources, separated by spacingLevel02, and
 * takes no parameters.
 */
@Composable
private fun PageHeader() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
    ) {
        Text(
            text = stringResource(id = R.string.recover_password_insert_new_password_title),
            style = TalreZoTheme.typography.titleSmall
        )

        Text(
            text = stringResource(id = R.string.recover_password_insert_new_password_description),
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

/**
 * The two fields are built the same way, and each has its own visibility flag, so revealing one
 * password leaves the other masked. The mismatch text and the error look have separate conditions:
 * with passwordsMatch false and showConfirmFieldError false, the helper message is shown but
 * isError is false, and only when both conditions hold is the field drawn in its error state.
 */
@Composable
private fun PasswordFields(
    newPassword: String,
    newConfirmPassword: String,
    onNewPasswordValueChanged: (String) -> Unit,
    onConfirmationPasswordValueChanged: (String) -> Unit,
    passwordsMatch: Boolean,
    showConfirmFieldError: Boolean
) {
    // Both fields use this manager so that the keyboard's Done action removes focus from whichever
    // field is active.
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps the visibility choice across recreation such as rotation. Both flags
    // start false, so both fields begin masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    var confirmPasswordVisible by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The same passwordVisible flag picks both the trailing icon and the visual
        // transformation, so the icon always matches whether the text is masked. Each tap on the
        // icon flips the flag.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = newPassword,
            label = stringResource(id = R.string.recover_password_password_label),
            maxLength = Int.MAX_VALUE,
            trailingIcon = if (passwordVisible) {
                TalreZoTheme.icons.visibility
            } else {
                TalreZoTheme.icons.visibilityOff
            }.size20,
            onValueChange = onNewPasswordValueChanged,
            trailingIconAction = {
                passwordVisible = !passwordVisible
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
        )

        // This field mirrors the first field but uses confirmPasswordVisible. It also gets a
        // helper text, which is null whenever passwordsMatch is true.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = newConfirmPassword,
            label = stringResource(id = R.string.recover_password_confirmation_password_label),
            maxLength = Int.MAX_VALUE,
            trailingIcon = if (confirmPasswordVisible) {
                TalreZoTheme.icons.visibility
            } else {
                TalreZoTheme.icons.visibilityOff
            }.size20,
            onValueChange = onConfirmationPasswordValueChanged,
            trailingIconAction = {
                confirmPasswordVisible = !confirmPasswordVisible
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            visualTransformation = if (confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            helperText = if (passwordsMatch.not()) {
                stringResource(id = R.string.recover_password_password_mismatch_label)
            } else {
                null
            },
            isError = passwordsMatch.not() && showConfirmFieldError
        )
    }
}

/**
 * Each label chooses its theme from one boolean. For example, if containsNumber is false while the
 * other two are true, only the digit rule gets invalidGuideLine. The passwordsMatch flag is not
 * shown here.
 */
@Composable
private fun PasswordGuidelines(guideline: PasswordGuideline) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel06),
        horizontalAlignment = Alignment.Start
    ) {
        // The length rule is drawn as valid only when isValidRange is true.
        GuidelineLabel(
            title = stringResource(id = R.string.recover_password_length_validation_guideline),
            theme = if (guideline.isValidRange) {
                GuidelineLabelTheme.validGuideline
            } else {
                GuidelineLabelTheme.invalidGuideLine
            }
        )
        // The digit rule follows containsNumber.
        GuidelineLabel(
            title = stringResource(id = R.string.recover_password_minimum_digit_validation_guideline),
            theme = if (guideline.containsNumber) {
                GuidelineLabelTheme.validGuideline
            } else {
                GuidelineLabelTheme.invalidGuideLine
            }
        )
        // The letter rule follows containsLetter.
        GuidelineLabel(
            title = stringResource(id = R.string.recover_password_minimum_letter_validation_guideline),
            theme = if (guideline.containsLetter) {
                GuidelineLabelTheme.validGuideline
            } else {
                GuidelineLabelTheme.invalidGuideLine
            }
        )
    }
}

/**
 * Sample state in which all four guidelines pass but isButtonEnabled is false, showing that the
 * button state is set independently of the guideline flags.
 */
@Composable
private fun ChangePasswordScreenPreview() {
    // The TalreZoTheme wrapper supplies the colors, dimensions, typography and icons that the
    // content reads through TalreZoTheme.
    TalreZoTheme {
        PasswordStepContent(
            newPassword = "12341234A#",
            newConfirmPassword = "12341234A#",
            guidelines = PasswordGuideline(
                containsNumber = true,
                containsLetter = true,
                isValidRange = true,
                passwordsMatch = true
            ),
            isButtonEnabled = false,
            onNewPasswordValueChanged = {},
            onConfirmationPasswordValueChanged = {},
            onContinue = {},
            onCloseRequest = {},
            showConfirmFieldError = true
        )
    }
}
