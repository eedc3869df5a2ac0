/*
 * Renders a direct debit form (holder name, IBAN, email, and an optional pre-debit email warning
 * with an amount threshold) and passes its values up without validating them itself. The top
 * composable keeps the field values in saveable state, seeded from an existing request or from the
 * account defaults. Every report passes all five values through onUpdateFormData. The caller
 * answers with isNameValid, isIbanValid and isEmailValid, and a field shows these flags only after
 * the user has left it once. Reports happen on focus loss, switch toggles and radio selections,
 * not on each keystroke.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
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

/**
 * Key shared by appendInlineContent in the company header and the inlineContent map; both must use
 * the same string or Text cannot find the icon.
 */
private const val HEADER_INLINE_ICON_ID = "headerInlineIcon"
/**
 * Alternate text stored in the annotated string at the icon placeholder's position.
 */
private const val HEADER_INLINE_ICON_PLACEHOLDER = "[headerInlineIcon]"
/**
 * 34 characters is the maximum IBAN length under ISO 13616, so every well-formed IBAN fits.
 */
private const val IBAN_LIMIT = 34

/**
 * Takes initial values from request when present, otherwise the account name and email with an
 * empty IBAN, no warning and no threshold. The validity flags are inputs derived by the caller
 * from what was last reported, so a shown error can only change after onUpdateFormData runs and
 * the caller recomposes this with new flags.
 */
@Composable
fun OnboardingDirectDebitFormContent(
    accountName: String,
    accountEmail: String,
    request: PaymentMethodRequest?,
    isIndividual: Boolean,
    isNameValid: Boolean,
    isIbanValid: Boolean,
    isEmailValid: Boolean,
    onUpdateFormData: (
        name: String,
        iban: String,
        email: String,
        amountThreshold: Long?,
        emailDebitWarning: Boolean
    ) -> Unit
) {
    // rememberSaveable reads these seeds only on first composition or when nothing was restored,
    // so later changes to request, accountName or accountEmail do not overwrite what the user
    // typed.
    val name = rememberSaveable { mutableStateOf(request?.ownerName ?: accountName) }
    val amountThreshold = rememberSaveable { mutableStateOf(request?.amountThreshold) }
    val iban = rememberSaveable { mutableStateOf(request?.iban ?: "") }
    val email = rememberSaveable { mutableStateOf(request?.email ?: accountEmail) }
    val emailDebitWarning = rememberSaveable { mutableStateOf(request?.emailDebitWarning ?: false) }

    // Holds the focus state seen by the previous onFocusChanged call, so the handler can tell when
    // the field goes from focused to unfocused.
    val ibanFocus = rememberSaveable { mutableStateOf(false) }
    // A pristine field hides its error. Typing sets this back to true and leaving the field sets
    // it to false, so an IBAN error appears only after the user leaves the field and disappears
    // again as soon as they edit it.
    val isIbanPristine = rememberSaveable { mutableStateOf(true) }

    val emailFocus = rememberSaveable { mutableStateOf(false) }
    val isEmailPristine = rememberSaveable { mutableStateOf(true) }

    // Passed to CustomDialog as showDialog; only the IBAN field's leading information icon sets it
    // to true.
    val isSepaInfoDialogOpen = rememberSaveable { mutableStateOf(false) }

    // Hoisted here because PreWarningContent scrolls this same state to the bottom.
    val scrollState = rememberScrollState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = 0.dp
            )
            .verticalScroll(scrollState)
    ) {
        ActivationDirectDebitHeader(isIndividual = isIndividual)

        VerticalSpacer07()

        ActivationDirectDebitNameField(
            name = name,
            isIndividual = isIndividual,
            isNameValid = isNameValid,
            onNameChanged = {
                onUpdateFormData(
                    name.value,
                    iban.value,
                    email.value,
                    amountThreshold.value,
                    emailDebitWarning.value
                )
            }
        )

        // The IBAN is stored exactly as typed; Characters capitalization only affects the
        // keyboard, and no formatting or checking happens in this composable.
        TextField(
            value = iban.value,
            label = stringResource(id = R.string.onboarding_screen_iban_input_label),
            leadingIcon = TalreZoTheme.icons.information.size20,
            leadingIconAction = {
                isSepaInfoDialogOpen.value = true
            },
            helperText = if (!isIbanValid && !isIbanPristine.value) {
                // Shown only when the caller reports the IBAN invalid and the field is no longer
                // pristine; in every other case the field has no helper text.
                stringResource(id = R.string.onboarding_screen_iban_error_message)
            } else {
                null
            },
            maxLength = IBAN_LIMIT,
            isError = !isIbanValid && !isIbanPristine.value,
            onValueChange = {
                iban.value = it
                isIbanPristine.value = true
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Leaving the field marks it as validated and reports the form data
                    if (ibanFocus.value) {
                        // The previous flag is checked before it is overwritten, so this runs only
                        // when the field had focus. It then reports the current values so the
                        // caller can recompute isIbanValid.
                        isIbanPristine.value = false
                        onUpdateFormData(
                            name.value,
                            iban.value,
                            email.value,
                            amountThreshold.value,
                            emailDebitWarning.value
                        )
                    }
                    // Must be updated after the check above; swapping the order would compare the
                    // new focus state with itself and never detect leaving the field.
                    ibanFocus.value = it.isFocused
                }
        )

        // Unlike the IBAN field, the email field always has helper text: the error message when
        // invalid and not pristine, otherwise a description of the field.
        TextField(
            value = email.value,
            label = stringResource(id = R.string.onboarding_screen_email_label),
            helperText = stringResource(
                id = if (!isEmailValid && !isEmailPristine.value) {
                    R.string.onboarding_screen_email_error_message
                } else {
                    R.string.onboarding_screen_direct_debit_form_email_field_description
                }
            ),
            maxLength = Int.MAX_VALUE,
            isError = !isEmailValid && !isEmailPristine.value,
            onValueChange = {
                email.value = it
                isEmailPristine.value = true
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Same leave-then-report pattern as the IBAN field, which lets the caller
                    // recompute isEmailValid.
                    if (emailFocus.value) {
                        isEmailPristine.value = false
                        onUpdateFormData(
                            name.value,
                            iban.value,
                            email.value,
                            amountThreshold.value,
                            emailDebitWarning.value
                        )
                    }
                    emailFocus.value = it.isFocused
                }
        )

        VerticalSpacer07()

        // Toggling in either direction clears the threshold before reporting. Switching the
        // warning on therefore always starts with no amount limit, and switching it off reports
        // null together with false.
        CustomSwitch(
            title = stringResource(id = R.string.onboarding_screen_direct_debit_form_pre_warning_switch),
            checked = emailDebitWarning.value,
            onToggle = {
                emailDebitWarning.value = it
                amountThreshold.value = null
                onUpdateFormData(
                    name.value,
                    iban.value,
                    email.value,
                    amountThreshold.value,
                    emailDebitWarning.value
                )
            },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer08()
        // PreWarningContent leaves the composition while the warning is off, which discards its
        // saveable local state. Turning the warning on again reseeds the amount text from the
        // cleared threshold, so it shows "0".
        if (emailDebitWarning.value) {
            // The amount reported here is the callback argument, not amountThreshold.value,
            // although PreWarningContent writes that same state before calling back.
            PreWarningContent(
                scrollState = scrollState,
                amountThreshold = amountThreshold,
                onAmountChanged = {
                    onUpdateFormData(
                        name.value,
                        iban.value,
                        email.value,
                        it,
                        emailDebitWarning.value
                    )
                }
            )
        }

        CustomDialog(
            title = stringResource(id = R.string.onboarding_screen_direct_debit_form_sepa_dialog_title),
            message = stringResource(id = R.string.onboarding_screen_direct_debit_form_sepa_dialog_message),
            confirmButtonText = stringResource(id = UiToolkitR.string.label_ok),
            showDialog = isSepaInfoDialogOpen
        )
    }
}

/**
 * Shows the form title plus a description whose wording and help icon depend on isIndividual; the
 * company variant owns a second dialog, separate from the SEPA one.
 */
@Composable
private fun ActivationDirectDebitHeader(isIndividual: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.onboarding_screen_direct_debit_form_header),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
        // The individual variant shows the first and last descriptions on two lines with no help
        // icon. The other variant adds the company description and a clickable help icon that
        // opens its own dialog.
        if (isIndividual) {
            val annotatedString = buildAnnotatedString {
                append(stringResource(id = R.string.onboarding_screen_direct_debit_first_form_description))
                append('\n')
                append(stringResource(id = R.string.onboarding_screen_direct_debit_last_form_description))
            }

            Text(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        } else {
            // This dialog state exists only in the company branch and is dropped if isIndividual
            // changes.
            val isDialogOpen = rememberSaveable { mutableStateOf(false) }

            // The company text is: first description, company description, a spacer, the help icon
            // placeholder, a line break, then the last description, so the icon sits at the end of
            // the company sentence.
            val annotatedString =
                buildAnnotatedString {
                    append(stringResource(id = R.string.onboarding_screen_direct_debit_first_form_description))
                    append(stringResource(id = R.string.onboarding_screen_direct_debit_company_form_description))
                    appendSpacer()
                    appendInlineContent(HEADER_INLINE_ICON_ID, HEADER_INLINE_ICON_PLACEHOLDER)
                    append('\n')
                    append(stringResource(id = R.string.onboarding_screen_direct_debit_last_form_description))
                }

            // The icon placeholder is sized in text units from textRegularS's font size, so it
            // scales with the user's font size. The map joins the icon entry with the entries
            // spacerInlineContent builds for spacingLevel02. Only the icon is clickable, and it
            // only opens isDialogOpen.
            val inlineContent = mapOf(
                Pair(
                    HEADER_INLINE_ICON_ID,
                    InlineTextContent(
                        placeholder = Placeholder(
                            width = TalreZoTheme.typography.textRegularS.fontSize,
                            height = TalreZoTheme.typography.textRegularS.fontSize,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        ),
                        children = {
                            Icon(
                                modifier = Modifier.clickable { isDialogOpen.value = true },
                                contentDescription = "",
                                tint = TalreZoTheme.colorScheme.primary500,
                                imageVector = TalreZoTheme.icons.help.size20,
                            )
                        },
                    )
                ),
            ) + spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel02)

            Text(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                inlineContent = inlineContent,
                style = TalreZoTheme.typography.textRegularS
            )

            CustomDialog(
                title = stringResource(id = R.string.onboarding_screen_direct_debit_form_dialog_title),
                message = stringResource(id = R.string.onboarding_screen_direct_debit_form_dialog_message),
                confirmButtonText = stringResource(id = UiToolkitR.string.label_ok),
                showDialog = isDialogOpen
            )
        }
    }
}

/**
 * Name input whose value is owned by the caller through name, while its focus and pristine flags
 * are local. It calls onNameChanged, which reads every field from the caller's state, only when
 * focus leaves the field.
 */
@Composable
private fun ActivationDirectDebitNameField(
    name: MutableState<String>,
    isIndividual: Boolean,
    isNameValid: Boolean,
    onNameChanged: () -> Unit
) {
    // These flags are kept apart from the IBAN and email flags but follow the same
    // focused-then-unfocused check.
    val nameFocus = rememberSaveable { mutableStateOf(false) }
    val isNamePristine = rememberSaveable { mutableStateOf(true) }

    TextField(
        value = name.value,
        label = stringResource(id = R.string.onboarding_screen_direct_debit_form_individual_name_field),
        helperText = when {
            // The error message takes precedence. Without an error, the individual variant has no
            // helper text and the other variant shows the helper.
            !isNameValid && !isNamePristine.value ->
                stringResource(id = R.string.onboarding_screen_debtor_name_error_message)

            // Reached only when no error is visible. A valid name on the individual form gives no
            // helper text; on the company form it gives the company helper text.
            isIndividual -> null
            else -> stringResource(id = R.string.onboarding_screen_direct_debit_form_company_name_helper_text)
        },
        isError = !isNameValid && !isNamePristine.value,
        maxLength = Int.MAX_VALUE,
        onValueChange = {
            name.value = it
            isNamePristine.value = true
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        ),
        modifier = Modifier.fillMaxWidth().onFocusChanged {
            if (nameFocus.value) {
                isNamePristine.value = false
                onNameChanged()
            }
            nameFocus.value = it.isFocused
        }
    )
}

/**
 * Lets the user choose between a warning for any amount and a warning above a typed amount.
 * amountThreshold is the caller's state, and null means any amount.
 */
@Composable
private fun PreWarningContent(
    scrollState: ScrollState,
    amountThreshold: MutableState<Long?>,
    onAmountChanged: (Long?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Seeded once from whether a threshold exists; after that only the two radio buttons
        // change it, and it controls whether the amount field is editable.
        val isAmountEnabled = rememberSaveable { mutableStateOf(amountThreshold.value != null) }
        // Holds the raw text so partial input survives. With no threshold it starts as "0"; an
        // existing threshold of 150 starts as "150".
        val amountChoice = rememberSaveable { mutableStateOf(amountThreshold.value?.toString() ?: "0") }
        val amountFocus = rememberSaveable { mutableStateOf(false) }

        // Both selections come from whether amountThreshold is null, so the two buttons cannot
        // both be selected.
        CustomRadioButton(
            selected = amountThreshold.value == null,
            label = stringResource(id = R.string.onboarding_screen_direct_debit_form_any_amount_switch),
            onSelect = {
                amountThreshold.value = null
                isAmountEnabled.value = false
                onAmountChanged(amountThreshold.value)
            }
        )

        VerticalSpacer08()

        // Rebuilds the threshold from the kept text: "150" becomes 150, while text toLongOrNull
        // cannot parse, such as "" or "12a", becomes null.
        CustomRadioButton(
            selected = amountThreshold.value != null,
            label = stringResource(id = R.string.onboarding_screen_direct_debit_form_superior_amount_switch),
            onSelect = {
                amountThreshold.value = amountChoice.value.toLongOrNull()
                isAmountEnabled.value = true
                onAmountChanged(amountThreshold.value)
            }
        )

        VerticalSpacer08()

        // Each keystroke updates amountThreshold at once, but the caller hears about it only when
        // the field loses focus or a radio button is chosen.
        TextField(
            value = amountChoice.value,
            enabled = isAmountEnabled.value,
            label = stringResource(id = R.string.onboarding_screen_direct_debit_form_superior_amount_field),
            trailingIcon = TalreZoTheme.icons.euro.size20,
            maxLength = Int.MAX_VALUE,
            onValueChange = {
                amountChoice.value = it
                amountThreshold.value = it.toLongOrNull()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Report the typed amount once the field loses focus
                    if (amountFocus.value) {
                        // Same previous-focus check as the other fields; reports whatever the text
                        // last parsed to, which may be null.
                        onAmountChanged(amountThreshold.value)
                    }
                    amountFocus.value = it.isFocused
                }
        )

        // Bring the amount field into view when it gets enabled or disabled
        LaunchedEffect(isAmountEnabled.value) {
            // Also runs when PreWarningContent first enters the composition. scrollTo clamps its
            // target to the maximum scroll value, so Int.MAX_VALUE scrolls to the bottom of the
            // form.
            scrollState.scrollTo(Int.MAX_VALUE)
        }
    }
}

/**
 * Previews only the company header, with its inline help icon, inside the theme.
 */
@Preview
@Composable
private fun PreviewActivation() {
    TalreZoTheme {
        ActivationDirectDebitHeader(isIndividual = false)
    }
}
