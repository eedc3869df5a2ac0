/*
 * Renders a direct-debit setup form with a header, debtor name, IBAN, notification email and an
 * optional pre-warning threshold, above a pinned bottom bar. The main composable holds every field
 * value as saveable state, seeded from an existing request or from the account's name and email.
 * Child composables get that state as MutableState and write into it directly. Validation belongs
 * to the caller: a field that loses focus sends the current values through onValidateForm, and the
 * caller's validity flags and button enablement come back in as parameters. Continue packs the
 * state into a PaymentMethodRequest.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.extension.appendSpacer
import com.dorsafen.talrezo.uitoolkit.extension.spacerInlineContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import java.math.BigDecimal

/**
 * Alternate text for the inline help icon in the company header; appendInlineContent stores it
 * with the icon's id.
 */
private const val HEADER_INLINE_ICON_PLACEHOLDER = "[headerInlineIcon]"
/**
 * Key that links the appendInlineContent call in the header to its entry in the inlineContent map;
 * both sides must use the same value.
 */
private const val HEADER_INLINE_ICON_ID = "headerInlineIcon"
/**
 * Caps IBAN input at 34 characters, the longest IBAN length.
 */
private const val IBAN_LIMIT = 34

/**
 * Field values are seeded only on first composition, because rememberSaveable runs its initializer
 * once. A later change to request, accountName or accountEmail does not reset text the user has
 * already edited.
 */
@Composable
fun ActivationDirectDebitFormContent(
    accountName: String,
    accountEmail: String,
    request: PaymentMethodRequest?,
    isIndividual: Boolean,
    isButtonEnable: Boolean,
    isNameValid: Boolean,
    isIbanValid: Boolean,
    isEmailValid: Boolean,
    onValidateForm: (
        name: String,
        iban: String,
        email: String,
        emailDebitWarning: Boolean
    ) -> Unit,
    onUpdateDirectDebit: (PaymentMethodRequest) -> Unit,
    onBackClick: () -> Unit
) {
    // With request == null or a null ownerName, the field starts with the account name.
    val debtorName = rememberSaveable { mutableStateOf(request?.ownerName ?: accountName) }
    // A null threshold means no specific amount; the switch and radio handlers below set it to
    // null, 1 or the parsed field text.
    val debitAmountWarning = rememberSaveable { mutableStateOf(request?.amountThreshold) }
    // IBAN starts empty when there is no stored value, so the form never prefills a placeholder
    // IBAN.
    val debtorIBAN = rememberSaveable { mutableStateOf(request?.iban ?: "") }
    val debitNotificationEmail = rememberSaveable { mutableStateOf(request?.email ?: accountEmail) }
    // Saved like the amount above, so both keep their values together across recreation.
    val debitWarningSwitch = rememberSaveable { mutableStateOf(request?.emailDebitWarning ?: false) }

    // Valid when the warning is off, the threshold is positive or any amount is chosen
    val isPreWarningValid =
        remember {
            // Reads the switch and amount states, so it recomputes when either changes, and the
            // callbacks always see the current result. Example: switch on with amount 0 gives
            // false; switch on with amount null gives true.
            derivedStateOf {
                !debitWarningSwitch.value ||
                    debitAmountWarning.value?.let { it > 0 } == true ||
                    (debitWarningSwitch.value && debitAmountWarning.value == null)
            }
        }

    // Remembers whether the IBAN field was focused at the previous focus event, so the focus
    // handler can detect the moment focus leaves.
    val ibanFieldWasFocused = rememberSaveable { mutableStateOf(false) }
    // Stays true while the user types and becomes false on blur. It hides IBAN errors until the
    // field has been left at least once after the latest edit.
    val neverEnteredIBANBefore = rememberSaveable { mutableStateOf(true) }

    val emailFieldWasFocused = rememberSaveable { mutableStateOf(false) }
    val neverEnteredEmailBefore = rememberSaveable { mutableStateOf(true) }

    // Controls the SEPA info dialog opened from the IBAN trailing icon.
    val showDialog = rememberSaveable { mutableStateOf(false) }

    // Constraint layout with the scrolling form on top and the button bar pinned at the bottom.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        val (
            scrollableContent,
            bottomBar
        ) = createRefs()

        val lineSpace = TalreZoTheme.spacingDimensions.spacingLevel08
        val horizontalPadding = TalreZoTheme.paddingDimensions.default
        val scrollState = rememberScrollState()

        // Bounded between the parent's top and the bottom bar's top, so long content scrolls
        // instead of overlapping the buttons.
        Column(
            modifier =
                Modifier
                    .constrainAs(
                        scrollableContent,
                    ) {
                        start.linkTo(
                            parent.start,
                            horizontalPadding,
                        )
                        end.linkTo(
                            parent.end,
                            horizontalPadding,
                        )
                        top.linkTo(
                            parent.top,
                            lineSpace,
                        )
                        bottom.linkTo(
                            bottomBar.top,
                            lineSpace,
                        )
                        width =
                            Dimension.fillToConstraints
                        // fillToConstraints on height makes the column take only the space left
                        // above the bar; verticalScroll then scrolls within that height.
                        height =
                            Dimension.fillToConstraints
                    }.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header text differs between individual and company accounts.
            ActivationDirectDebitHeader(isIndividual)

            VerticalSpacer07()

            // Receives the name state itself rather than a copy, so edits land in debtorName,
            // which the continue button reads.
            ActivationDirectDebitNameField(
                name = debtorName,
                isIndividual = isIndividual,
                isNameValid = isNameValid,
                onValidate = {
                    onValidateForm(
                        debtorName.value,
                        debtorIBAN.value,
                        debitNotificationEmail.value,
                        isPreWarningValid.value,
                    )
                },
            )

            // Each keystroke stores the text and sets the "never entered" flag back to true, which
            // hides any IBAN error until the next blur.
            TextField(
                value = debtorIBAN.value,
                onValueChange = { debtorIBAN.value = it; neverEnteredIBANBefore.value = true },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // True only when the field was focused at the previous event, which
                            // makes this a blur. The first report on attach comes while wasFocused
                            // is false, so it triggers no validation.
                            if (ibanFieldWasFocused.value) {
                                neverEnteredIBANBefore.value = false
                                // The whole form is validated, not just the IBAN, and the fourth
                                // argument is the derived pre-warning validity.
                                onValidateForm(
                                    debtorName.value,
                                    debtorIBAN.value,
                                    debitNotificationEmail.value,
                                    isPreWarningValid.value,
                                )
                            }
                            // Updated after the check, so the next event compares against this
                            // focus state.
                            ibanFieldWasFocused.value = it.isFocused
                        },
                label = stringResource(R.string.service_activation_iban_input_label),
                trailingIcon = TalreZoTheme.icons.information.size20,
                trailingIconAction = {
                    showDialog.value = true
                },
                helperText = if (!isIbanValid && !neverEnteredIBANBefore.value) stringResource(R.string.service_activation_iban_error_message) else null,
                maxLength = IBAN_LIMIT,
                isError = !isIbanValid && !neverEnteredIBANBefore.value,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
            )

            // Follows the same focus and validate pattern as the IBAN field, but keeps its own
            // flags.
            TextField(
                value = debitNotificationEmail.value,
                onValueChange = { debitNotificationEmail.value = it; neverEnteredEmailBefore.value = true },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Blur of the email field marks it as visited and asks the caller to
                            // validate all values.
                            if (emailFieldWasFocused.value) {
                                neverEnteredEmailBefore.value = false
                                onValidateForm(
                                    debtorName.value,
                                    debtorIBAN.value,
                                    debitNotificationEmail.value,
                                    isPreWarningValid.value,
                                )
                            }
                            emailFieldWasFocused.value = it.isFocused
                        },
                label = stringResource(R.string.service_activation_email_label),
                helperText = if (!isEmailValid && !neverEnteredEmailBefore.value) {
                    // Shown only after a blur whose validation the caller marked as failed.
                    stringResource(R.string.service_activation_email_error_message)
                } else {
                    // Otherwise the field always shows its description text as helper text.
                    stringResource(R.string.service_activation_direct_debit_form_email_field_description)
                },
                maxLength = Int.MAX_VALUE,
                isError = !isEmailValid && !neverEnteredEmailBefore.value,
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
            )

            // Turning the warning on or off resets the threshold before the flag flips, so the
            // pre-warning section first composes with the new amount.
            CustomSwitch(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                title = stringResource(R.string.service_activation_direct_debit_form_pre_warning_switch),
                checked = debitWarningSwitch.value,
                onToggle = {
                    if (it) {
                        // Starts at 1, a positive value, so the derived pre-warning check passes
                        // right away. The section then opens with the "superior amount" option
                        // selected and "1" in the field.
                        debitAmountWarning.value = 1
                    } else {
                        // Clearing the amount when the switch is off means the request built on
                        // continue carries no threshold.
                        debitAmountWarning.value = null
                    }
                    debitWarningSwitch.value = it
                },
            )

            VerticalSpacer08()

            // The pre-warning section exists only while the switch is on, and it shares the scroll
            // state so it can scroll itself into view.
            if (debitWarningSwitch.value) {
                PreWarningContent(scrollState, debitAmountWarning)
            }

            // The dialog's confirm button closes it by clearing the same flag.
            if (showDialog.value) {
                CustomDialog(
                    title = stringResource(R.string.service_activation_direct_debit_form_sepa_dialog_title),
                    message = stringResource(R.string.service_activation_direct_debit_form_sepa_dialog_message),
                    confirmButtonText = stringResource(com.dorsafen.talrezo.uitoolkit.R.string.label_ok),
                    onConfirm = { showDialog.value = false },
                    showDialog = showDialog,
                )
            }
        }

        // The continue button is enabled by the caller, not by this composable's own state.
        BottomBarButtons(
            modifier =
                Modifier
                    .constrainAs(bottomBar) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Full width between the parent's edges, anchored to the bottom.
                        width =
                            Dimension.fillToConstraints
                    },
            continueButtonEnabled = isButtonEnable,
            onContinueButtonClick = {
                onUpdateDirectDebit(
                    PaymentMethodRequest(
                        method = PaymentMethodType.DIRECT_DEBIT,
                        ownerName = debtorName.value,
                        amountThreshold = debitAmountWarning.value,
                        iban = debtorIBAN.value,
                        email = debitNotificationEmail.value,
                        emailDebitWarning = debitWarningSwitch.value,
                        country = null,
                    ),
                )
            },
            onBackButtonClick = onBackClick,
        )
    }
}

/**
 * Owns its own focus flags, and writes edits straight into the caller's name state.
 */
@Composable
private fun ActivationDirectDebitNameField(
    name: MutableState<String>,
    isIndividual: Boolean,
    isNameValid: Boolean,
    onValidate: () -> Unit
) {
    // These two flags work like the IBAN and email ones, but are local to this composable.
    val nameFieldWasFocused = rememberSaveable { mutableStateOf(false) }
    val neverEnteredNameBefore = rememberSaveable { mutableStateOf(true) }

    TextField(
        value = name.value,
        onValueChange = { name.value = it; neverEnteredNameBefore.value = true },
        modifier =
            Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Runs on blur only: marks the field as visited and calls back so the parent
                    // can validate all fields together.
                    if (nameFieldWasFocused.value) {
                        neverEnteredNameBefore.value = false
                        onValidate()
                    }
                    nameFieldWasFocused.value = it.isFocused
                },
        label = stringResource(R.string.service_activation_direct_debit_form_individual_name_field),
        keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            ),
        helperText =
            if (!isNameValid && !neverEnteredNameBefore.value) {
                // Error text takes priority; once the name is valid, a company account still gets
                // its explanatory helper text.
                stringResource(R.string.service_activation_debtor_name_error_message)
            } else if (!isIndividual) {
                // Companies get helper text about the name; individuals get none.
                stringResource(R.string.service_activation_direct_debit_form_company_name_helper_text)
            } else {
                null
            },
        maxLength = Int.MAX_VALUE,
        isError = !isNameValid && !neverEnteredNameBefore.value,
    )
}

/**
 * Title, followed by a description that varies by account type.
 */
@Composable
private fun ActivationDirectDebitHeader(isIndividual: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier =
                Modifier
                    .fillMaxWidth(),
            text = stringResource(id = R.string.service_activation_direct_debit_form_header),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall,
        )

        // Individuals get the two description strings joined by a line break.
        if (isIndividual) {
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                text =
                    buildAnnotatedString {
                        append(stringResource(R.string.service_activation_direct_debit_first_form_description))
                        append('\n')
                        append(stringResource(R.string.service_activation_direct_debit_last_form_description))
                    },
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )
        } else {
            // Local to the company branch, so this dialog state exists only while the company
            // header is shown.
            val showDialog = rememberSaveable { mutableStateOf(false) }

            Text(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                text =
                    buildAnnotatedString {
                        append(stringResource(R.string.service_activation_direct_debit_first_form_description))
                        append(stringResource(R.string.service_activation_direct_debit_company_form_description))
                        // Inserts spacing before the icon; its width comes from the
                        // spacerInlineContent entry merged into the map below.
                        appendSpacer()
                        // Reserves a slot in the text that is filled by the help icon in
                        // inlineContent.
                        appendInlineContent(HEADER_INLINE_ICON_ID, HEADER_INLINE_ICON_PLACEHOLDER)
                        append(stringResource(R.string.service_activation_direct_debit_last_form_description))
                    },
                inlineContent =
                    mapOf(
                        HEADER_INLINE_ICON_ID to
                            InlineTextContent(
                                Placeholder(
                                    width = TalreZoTheme.typography.textRegularS.fontSize,
                                    height = TalreZoTheme.typography.textRegularS.fontSize,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                                ),
                            ) {
                                // Sized by the placeholder to the text's font size and centered on
                                // the line; tapping it opens the company info dialog.
                                Icon(
                                    imageVector = TalreZoTheme.icons.help.size20,
                                    contentDescription = "",
                                    modifier =
                                        Modifier
                                            .clickable { showDialog.value = true },
                                    tint = TalreZoTheme.colorScheme.primary500,
                                )
                            },
                    ) + spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel02),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
            )

            // Same confirm-to-close pattern as the SEPA dialog.
            if (showDialog.value) {
                CustomDialog(
                    title = stringResource(R.string.service_activation_direct_debit_form_dialog_title),
                    message = stringResource(R.string.service_activation_direct_debit_form_dialog_message),
                    confirmButtonText = stringResource(com.dorsafen.talrezo.uitoolkit.R.string.label_ok),
                    onConfirm = { showDialog.value = false },
                    showDialog = showDialog,
                )
            }
        }
    }
}

/**
 * Lets the user pick "any amount" (null threshold) or a typed threshold. The text field state and
 * the shared Long? amount are kept in step by the radios, keystrokes and blur.
 */
@Composable
private fun PreWarningContent(
    scrollState: ScrollState,
    debitAmountWarning: MutableState<Long?>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Raw text kept apart from the parsed amount, so partial or empty input survives while the
        // user types.
        val debitAmountWarningTextField = rememberSaveable { mutableStateOf(debitAmountWarning.value?.toString()) }
        val isAnyAmount =
            rememberSaveable {
                // Starts on "any amount" when no threshold exists. After the switch is turned on,
                // the amount is 1, so this starts false.
                mutableStateOf(debitAmountWarning.value == null)
            }

        val enableThresholdAmountField =
            rememberSaveable {
                // Kept as separate state, and synced from isAnyAmount by the effect below one
                // frame later rather than inside the handlers.
                mutableStateOf(!isAnyAmount.value)
            }

        CustomRadioButton(
            label = stringResource(R.string.service_activation_direct_debit_form_any_amount_switch),
            selected = isAnyAmount.value,
            onSelect = {
                if (debitAmountWarningTextField.value == null) {
                    // An untouched field becomes "0", so the text has a value when the user later
                    // switches to a threshold.
                    debitAmountWarningTextField.value = BigDecimal.ZERO.toPlainString()
                }
                debitAmountWarning.value = null
                isAnyAmount.value = true
            },
        )

        VerticalSpacer08()

        // Selecting a threshold copies the parsed text into the amount. With the default text "0"
        // the amount is 0, which the derived pre-warning check treats as invalid.
        CustomRadioButton(
            label = stringResource(R.string.service_activation_direct_debit_form_superior_amount_switch),
            selected = !isAnyAmount.value,
            onSelect = {
                if (debitAmountWarningTextField.value == null) {
                    // Same default as the other option, so toLongOrNull below parses "0" rather
                    // than null.
                    debitAmountWarningTextField.value = BigDecimal.ZERO.toPlainString()
                }
                debitAmountWarning.value = debitAmountWarningTextField.value?.toLongOrNull()
                isAnyAmount.value = false
            },
        )

        VerticalSpacer08()

        // Shows "0" while the text state is null. Any text that does not parse as a Long leaves
        // the amount null.
        TextField(
            value = debitAmountWarningTextField.value ?: BigDecimal.ZERO.toPlainString(),
            onValueChange = {
                debitAmountWarningTextField.value = it
                debitAmountWarning.value = it.toLongOrNull()
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Runs on every focus change, including the first report when the field is
                        // attached, but only acts on the unfocused state. The typed text is
                        // committed to debitAmountWarning on each keystroke and again when the
                        // field loses focus.
                        if (!it.isFocused) {
                            // Leaving the field empty falls back to "any amount", which in turn
                            // disables the field through the effect below.
                            if (debitAmountWarningTextField.value?.isEmpty() == true) {
                                debitAmountWarningTextField.value =
                                    null
                                // Selects the "any amount" option, and the effect below then
                                // disables the field.
                                isAnyAmount.value = true
                            }
                            // Null text, or text that is not a whole number, gives a null amount.
                            debitAmountWarning.value = debitAmountWarningTextField.value?.toLongOrNull()
                        }
                    },
            label = stringResource(R.string.service_activation_direct_debit_form_superior_amount_field),
            enabled = enableThresholdAmountField.value,
            maxLength = Int.MAX_VALUE,
            leadingIcon = TalreZoTheme.icons.euro.size20,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
        )

        // Keeps the field's enabled state in step with the selected option, including after the
        // blur handler switches to "any amount".
        LaunchedEffect(isAnyAmount.value) {
            enableThresholdAmountField.value = !isAnyAmount.value
        }

        // Runs on first composition and whenever the field is enabled or disabled, keeping the
        // newly shown part of the form in view.
        LaunchedEffect(enableThresholdAmountField.value) {
            // Int.MAX_VALUE scrolls to the end of the form.
            scrollState.scrollTo(Int.MAX_VALUE)
        }
    }
}

/**
 * Renders the form with fixed sample data and no-op callbacks.
 */
@Composable
private fun PreviewActivation() {
    TalreZoTheme {
        // A null request means the name and email start from the account values and the IBAN
        // starts empty.
        ActivationDirectDebitFormContent(
            accountName = "Account Name",
            accountEmail = "account@mail.example",
            request = null,
            isIndividual = true,
            isButtonEnable = true,
            isNameValid = true,
            isIbanValid = true,
            isEmailValid = true,
            onValidateForm = { _, _, _, _ -> },
            onUpdateDirectDebit = {},
            onBackClick = {},
        )
    }
}
