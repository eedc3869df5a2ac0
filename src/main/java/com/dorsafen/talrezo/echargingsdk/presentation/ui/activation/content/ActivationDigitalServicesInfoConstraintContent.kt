/*
 * Shows a ConstraintLayout screen where the user picks a contract and a payment method and may
 * enter a phone number, above a pinned bar of back and continue buttons. The caller owns all the
 * state: the phone number and the focus and error-clearing flags come in as MutableState objects,
 * and callbacks report clicks, validation requests and the number to continue with. On each
 * composition the scope is reset and the two regions are constrained against each other. A side
 * effect then snapshots the resulting constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

import kotlinx.coroutines.channels.Channel

@Composable
internal fun ActivationDigitalServicesInfoConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    maskedIban: String,
    contractModel: ContractModel?,
    onBackClick: () -> Unit,
    onContinueClick: (String) -> Unit,
    phoneNumber: MutableState<String>,
    enableContracts: Boolean,
    onContractsDropdownClick: () -> Unit,
    enablePaymentMethods: Boolean,
    onPaymentMethodsDropdownClick: () -> Unit,
    isPhoneNumberFieldFocused: MutableState<Boolean>,
    isClearPhoneNumberError: MutableState<Boolean>,
    onValidatePhoneNumber: (String) -> Unit,
    isPhoneNumberValid: Boolean,
) {
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source set before this call is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears what the scope holds from the previous pass before createRefs, so each composition
    // describes the layout afresh instead of adding to old constraints.
    scope.reset()
    val (topBar, bottomBar) = scope.createRefs()
    val spacingLevel08 = TalreZoTheme.spacingDimensions.spacingLevel08
    val defaultPadding = TalreZoTheme.paddingDimensions.default

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = with(scope) {
            // The column spans the width between the side paddings and the height from the top
            // margin down to the bottom bar's top, so it takes whatever room the buttons leave.
            // The constraint lambda is remembered on the margins and the bottom ref, so it is
            // rebuilt only when one of them changes.
            Modifier.constrainAs(
                topBar,
                remember<ConstrainScope.() -> Unit>(
                    spacingLevel08,
                    defaultPadding,
                    bottomBar,
                ) {
                    {
                        top.linkTo(parent.top, margin = spacingLevel08)
                        this.start.linkTo(parent.start, margin = defaultPadding)
                        this.end.linkTo(parent.end, margin = defaultPadding)
                        bottom.linkTo(bottomBar.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                },
            )
        },
    ) {
        ActivationValidateInfoHeader()
        VerticalSpacer07()
        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enableContracts,
            label = stringResource(
                id = R.string.service_activation_digital_services_info_contract_label,
            ),
            placeholder =
                stringResource(id = R.string.service_activation_digital_services_info_contract_placeholder_switch),
            value = contractModel?.let {
                // A contract with an alias shows the alias, and one without shows its contract id
                // through the format string. No contract at all gives an empty value.
                it.alias ?: stringResource(
                    R.string.service_activation_digital_services_info_contract_alias_format,
                    it.contractId,
                )
            } ?: "",
            onClick = remember(onContractsDropdownClick) {
                { onContractsDropdownClick() }
            },
        )
        // Reuses the contract placeholder text and passes the masked IBAN as is, so an empty IBAN
        // gives an empty value.
        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enablePaymentMethods,
            label = stringResource(
                id = R.string.service_activation_means_of_payment_label,
            ),
            placeholder =
                stringResource(id = R.string.service_activation_digital_services_info_contract_placeholder_switch),
            value = maskedIban,
            onClick = onPaymentMethodsDropdownClick,
        )
        TextField(
            value = phoneNumber.value,
            onValueChange = remember(phoneNumber, isClearPhoneNumberError) {
                { value: String ->
                    phoneNumber.value = value
                    // Typing hides any shown error at once, because isError and the helper text
                    // both need this flag to be false.
                    isClearPhoneNumberError.value = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(
                    remember(
                        onValidatePhoneNumber,
                        isPhoneNumberFieldFocused,
                        isClearPhoneNumberError,
                        phoneNumber,
                    ) {
                        { focusState ->
                            // Validates the number once the field loses focus
                            if (isPhoneNumberFieldFocused.value && !focusState.isFocused) {
                                // Resetting the flag before validation lets the result show: if
                                // isPhoneNumberValid comes back false, isError turns true and
                                // stays so until the next edit.
                                isClearPhoneNumberError.value = false
                                onValidatePhoneNumber(phoneNumber.value)
                            }
                            // This is stored after the check, so the check compares the previous
                            // focus with the new one. A field that was never focused triggers no
                            // validation when it first reports being unfocused.
                            isPhoneNumberFieldFocused.value = focusState.isFocused
                        }
                    },
                ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            label = stringResource(id = R.string.service_activation_phone_number_optional_label),
            maxLength = 18,
            isError =
                !isPhoneNumberValid && !isClearPhoneNumberError.value,
            helperText = if (!isPhoneNumberValid && !isClearPhoneNumberError.value) {
                // For example, an invalid number after blur shows this message. After one
                // keystroke the flag is true and the helper text returns to null.
                stringResource(id = R.string.service_activation_phone_number_error_message
                )
            } else {
                null
            },
        )
    }
    // The bar is pinned to the parent's bottom and sides with no margins. Continue is enabled only
    // with a contract selected and a non-empty masked IBAN. The phone number is read at click
    // time, so the callback gets the latest value, even an empty one.
    BottomBarButtons(
        modifier = with(scope) {
            Modifier.constrainAs(
                bottomBar,
                remember<ConstrainScope.() -> Unit> {
                    {
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                },
            )
        },
        continueButtonEnabled = contractModel != null &&
            maskedIban.isNotEmpty(),
        onBackButtonClick = onBackClick,
        onContinueButtonClick = remember(onContinueClick, phoneNumber) {
            { onContinueClick(phoneNumber.value) }
        },
    )
    // Stores the first constraint set as start and end, later ones are sent to the channel
    SideEffect(
        remember(scope, channel) {
            {
                // Runs after each committed composition. The lambda is remembered per scope and
                // channel, while start and end are read fresh each time because they are states.
                val set = RawConstraintSet(scope.containerObject.clone())
                // If either state is null, both are set to the same set, so start and end begin
                // equal.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    // trySend does not suspend. If the channel cannot take the set, the failed
                    // result is ignored and the set is dropped.
                    channel.trySend(set)
                }
            }
        },
    )
}
