/*
 * Renders the service-activation step where the user picks a contract and a payment method, may
 * enter a phone number, and then continues or goes back. The main composable keeps the phone text,
 * the field's focus and an error-suppression flag in saveable state. Phone validation is left to
 * the caller: a blur of the phone field sends the text through onValidatePhoneNumber, and the
 * caller returns the verdict as isPhoneNumberValid. The error is shown only when that verdict is
 * false and the local flag is not suppressing it. A ConstraintLayout places the header column
 * above a bottom button bar.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

/**
 * Maximum phone length in characters, enforced twice: by truncation in onValueChange and by
 * maxLength on the field.
 */
private const val PHONE_NUMBER_LIMIT = 18

/**
 * Holds no validation logic of its own. Dropdown clicks go straight to the caller, and Continue
 * passes the current phone text, which may be empty.
 */
@Composable
internal fun ActivationDigitalServicesInfoContent(
    contractModel: ContractModel?,
    maskedIban: String,
    enableContracts: Boolean,
    enablePaymentMethods: Boolean,
    phoneNumberEditableModel: String?,
    isPhoneNumberValid: Boolean,
    onValidatePhoneNumber: (String) -> Unit,
    onContractsDropdownClick: () -> Unit,
    onPaymentMethodsDropdownClick: () -> Unit,
    onContinueClick: (String?) -> Unit,
    onBackClick: () -> Unit
) {
    // Seeded from phoneNumberEditableModel only on first composition, or restored after
    // recreation. rememberSaveable has no keys here, so a later change to that parameter does not
    // reset the text.
    var phoneNumber by rememberSaveable {
        mutableStateOf(phoneNumberEditableModel ?: "")
    }
    // Remembers the previous focus state so that a blur can be detected as a change from focused
    // to unfocused.
    var isPhoneNumberFieldFocused by rememberSaveable {
        mutableStateOf(false)
    }
    // While true, the error is hidden even if isPhoneNumberValid is false. It starts as true, so
    // no error appears before the first blur.
    var isClearPhoneNumberError by rememberSaveable {
        mutableStateOf(true)
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (header, buttons) = createRefs()
        val verticalSpacing = TalreZoTheme.spacingDimensions.spacingLevel08
        val horizontalPadding = TalreZoTheme.paddingDimensions.default
        Column(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(parent.start, margin = horizontalPadding)
                end.linkTo(parent.end, margin = horizontalPadding)
                top.linkTo(parent.top)
                // The column's bottom is tied to the top of the button bar with a margin, which
                // keeps the form content above the bar.
                bottom.linkTo(buttons.top, margin = verticalSpacing)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActivationValidateInfoHeader()
            VerticalSpacer07()
            CustomDropdownButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = enableContracts,
                label = stringResource(
                    R.string.service_activation_digital_services_info_contract_label
                ),
                value = contractModel?.run {
                    // The alias is preferred. If it is null, contractId is formatted into a string
                    // resource instead. If contractModel itself is null, the value becomes an
                    // empty string.
                    alias
                        ?: stringResource(
                            id = R.string.service_activation_digital_services_info_contract_alias_format,
                            contractId
                        )
                } ?: "",
                placeholder = stringResource(
                    id = R.string.service_activation_digital_services_info_contract_placeholder_switch
                ),
                onClick = { onContractsDropdownClick() }
            )

            // Reuses the contract dropdown's placeholder string resource for the payment-method
            // dropdown.
            CustomDropdownButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = enablePaymentMethods,
                label = stringResource(
                    R.string.service_activation_means_of_payment_label
                ),
                value = maskedIban,
                placeholder = stringResource(
                    id = R.string.service_activation_digital_services_info_contract_placeholder_switch
                ),
                onClick = onPaymentMethodsDropdownClick
            )

            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { change ->
                        if (isPhoneNumberFieldFocused && !change.isFocused) {
                            // Validation runs only on a focused-to-unfocused change. The
                            // suppression is then lifted so the caller's verdict can be shown.
                            onValidatePhoneNumber(phoneNumber)
                            isClearPhoneNumberError = false
                        }

                        // Updated after the blur check, so that check compares the new focus
                        // against the previous one rather than the current one.
                        isPhoneNumberFieldFocused = change.isFocused

                        if (isPhoneNumberFieldFocused) {
                            // Regaining focus hides any error while the user edits.
                            isClearPhoneNumberError = true
                        }
                    },
                value = phoneNumber,
                onValueChange = {
                    phoneNumber = it.trimEnd(' ')

                    if (phoneNumber.length > PHONE_NUMBER_LIMIT) {
                        // Trailing spaces were already stripped before this point. Anything past
                        // the limit is then cut off; for example, a pasted 20-character value
                        // keeps its first 18 characters.
                        phoneNumber = phoneNumber.substring(0, PHONE_NUMBER_LIMIT)
                    }

                    if (phoneNumber.length < PHONE_NUMBER_LIMIT) {
                        // Editing below the limit hides the error. At exactly 18 characters the
                        // flag is left unchanged, so an error shown after a blur remains visible.
                        isClearPhoneNumberError = true
                    }
                },
                label = stringResource(
                    R.string.service_activation_phone_number_optional_label
                ),
                helperText = if (!isPhoneNumberValid && !isClearPhoneNumberError) stringResource(
                    R.string.service_activation_phone_number_error_message
                ) else null,
                maxLength = PHONE_NUMBER_LIMIT,
                isError = !isPhoneNumberValid && !isClearPhoneNumberError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                )
            )
        }

        // Continue is enabled only when maskedIban is non-empty and a contract is present. The
        // phone number does not affect whether it is enabled.
        BottomBarButtons(
            modifier = Modifier
                .constrainAs(buttons) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            continueButtonEnabled = maskedIban.isNotEmpty() && contractModel != null,
            onBackButtonClick = onBackClick,
            onContinueButtonClick = {
                onContinueClick(phoneNumber)
            }
        )
    }
}

/**
 * Title and description text shown above the form, stacked with a small themed gap between them.
 */
@Composable
internal fun ActivationValidateInfoHeader() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.spacingDimensions.spacingLevel02
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = R.string.service_activation_digital_services_info_header
            ),
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = R.string.service_activation_digital_services_info_description
            ),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200
        )
    }
}

/**
 * Renders the screen inside the theme with sample contract, IBAN and phone values. Every callback
 * is a no-op.
 */
@Composable
@Preview
private fun PreviewActivation() {
    TalreZoTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            ActivationDigitalServicesInfoContent(
                maskedIban = "maskedIban",
                enableContracts = true,
                enablePaymentMethods = true,
                phoneNumberEditableModel = "999999999",
                contractModel = ContractModel(
                    1L, "Alias name", "Company", "company@example.com", null, null, null, null
                ),
                isPhoneNumberValid = true,
                onValidatePhoneNumber = {},
                onContractsDropdownClick = {},
                onPaymentMethodsDropdownClick = {},
                onContinueClick = {},
                onBackClick = {}
            )
        }
    }
}
