/*
 * Renders a screen for entering a NIF, with a switch between masked numeric input and free-text
 * input for a foreign NIF, and a bottom button that passes the value on. Validation is left to the
 * caller. Each edit, focus change and switch toggle calls onValidateNif with the current text and
 * the foreign flag. The caller returns the result as isNifValid, which enables the button and
 * controls the error display. The text, focus and foreign flag are held in rememberSaveable state,
 * so they survive recreation.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.kotlin.common.removeWhiteSpaces
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

/**
 * Starting value of the NIF text, and the value the switch resets it to when letters must be
 * discarded.
 */
private const val EMPTY = ""

@Composable
internal fun ConfirmNifContent(
    isNifValid: Boolean,
    onValidateNif: (String, Boolean) -> Unit,
    onContinue: (String) -> Unit
) {
    // Captured so the keyboard's Done action can clear focus, which fires onFocusChanged and
    // triggers another validation.
    val focusManager = LocalFocusManager.current
    // Errors are shown only when this is false, so the field is not flagged while the user is
    // still typing.
    var isNifFocused by rememberSaveable {
        mutableStateOf(false)
    }
    var isForeignerNif by rememberSaveable {
        mutableStateOf(false)
    }
    // Stores the raw text without whitespace; the mask is only a visual transformation and never
    // becomes part of this value.
    var nif by rememberSaveable {
        mutableStateOf(EMPTY)
    }

    // The same mask string sets the national input length (by counting '#') and drives
    // MaskVisualTransformation, so the two always match.
    val mask = stringResource(id = R.string.nif_mask)
    Scaffold(
        bottomBar = {
            Box(
                modifier = Modifier
                    .background(color = TalreZoTheme.colorScheme.background)
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
            ) {
                // onClick sends the raw nif without mask formatting; enabled only follows what the
                // caller last reported.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    onClick = { onContinue(nif) },
                    enabled = isNifValid,
                    text = stringResource(id = R.string.recover_email_continue_button_label),
                    theme = ButtonTheme.filledM
                )
            }
        }
    ) {
        // padding(it) applies the Scaffold's inner padding so the bottom bar does not cover the
        // content.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.recover_email_confirm_associated_nif),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleSmall,
            )

            VerticalSpacer07()

            // Number of digit placeholders ('#') in the mask
            val nifLength = mask.filter { it == '#' }.length

            // If the mask held nine '#' characters, national input would be capped at 9
            // characters, while foreign input always allows 20.
            val inputMaxLength = if(isForeignerNif.not())
                nifLength
            else
                20

            // onValueChange removes whitespace before storing and validating, so pasted spaced
            // input is validated in compact form.
            TextField(
                value = nif,
                onValueChange = { updatedNif ->
                    nif = updatedNif.removeWhiteSpaces()
                    onValidateNif(nif, isForeignerNif)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusContext ->
                        isNifFocused = focusContext.isFocused
                        // Validation runs on focus changes, switch toggles and each edit, so
                        // isNifValid reflects the current text.
                        onValidateNif(nif, isForeignerNif)
                    },
                label = stringResource(id = R.string.recover_email_nif_label),
                isError = isNifValid.not() && nif.isNotEmpty() && isNifFocused.not(),
                helperText = if (isNifValid.not() && nif.isNotEmpty() && isNifFocused.not()) {
                    // Shown only when the caller reports the NIF invalid, the text is non-empty
                    // and the field is unfocused; an empty field or one being edited shows no
                    // message.
                    stringResource(id = R.string.recover_email_nif_invalid_error_message)
                } else {
                    null
                },
                maxLength = inputMaxLength,
                visualTransformation = if(isForeignerNif) {
                    VisualTransformation.None
                } else {
                    // The mask applies only to national input; foreign input is shown exactly as
                    // typed.
                    MaskVisualTransformation(mask = mask)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = if(isForeignerNif) KeyboardType.Text else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                )
            )

            // Moving from foreign to national clears any text with a non-digit and truncates
            // digit-only text to nifLength. Moving to foreign keeps the text unchanged. Either
            // way, validation runs again afterwards with the new flag.
            CustomSwitch(
                checked = isForeignerNif,
                onToggle = { foreignerNifSelected ->
                    isForeignerNif = foreignerNifSelected
                    val inputHasDigitsOnly = TextUtils.isDigitsOnly(nif)
                    if(isForeignerNif.not() && inputHasDigitsOnly.not()) {
                        nif = EMPTY
                    }else if (isForeignerNif.not() && nif.length > nifLength) {
                        // Keeps the first nifLength characters. With nifLength 9, a 12-digit entry
                        // keeps its first 9 digits.
                        nif = nif.removeRange(
                            startIndex = nifLength,
                            endIndex = nif.length
                        )
                    }
                    onValidateNif(nif, isForeignerNif)
                },
                title = stringResource(R.string.recover_email_foreigner_nif_toggle_label),
                theme = CustomSwitchTheme.default.copy(titleTextStyle = TalreZoTheme.typography.textRegularM)
            )
        }
    }
}

@Preview
@Composable
private fun ConfirmNifContentPreview() {
    // The preview passes isNifValid true, so the button renders enabled, and the no-op callbacks
    // leave the preview free of side effects.
    TalreZoTheme {
        ConfirmNifContent(
            isNifValid = true,
            onValidateNif = { _, _ -> },
            onContinue = {}
        )
    }
}
