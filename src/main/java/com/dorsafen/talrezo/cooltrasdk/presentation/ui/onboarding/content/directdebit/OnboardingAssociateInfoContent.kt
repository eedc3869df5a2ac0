/*
 * Builds the onboarding step where the user links a direct-debit payment method to a contract. The
 * public composable shows a read-only contract field and a payment-method field; tapping the
 * latter opens a modal bottom sheet that lists the given payment methods as radio buttons. Picking
 * one stores its reference and transformed IBAN in saveable state, reports both to the caller, and
 * hides the sheet. The selected reference flows back into the sheet so the matching radio button
 * is drawn as selected.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.kotlin.text.ObfuscateTextTransform
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09

import kotlinx.coroutines.launch

/**
 * The selection is kept here and only reported upward through onPaymentMethodSelected, so the
 * caller receives the reference and the IBAN string as produced inside the sheet.
 */
@Composable
fun OnboardingAssociateInfoContent(
    model: ContractModel?,
    paymentMethods: List<PaymentMethodModel>,
    onPaymentMethodSelected: (String, String) -> Unit
) {
    // Holds the transformed IBAN shown in the payment-method field; rememberSaveable keeps it
    // across configuration changes, so a chosen method stays visible after rotation.
    val maskedIban = rememberSaveable {
        mutableStateOf("")
    }
    // Reference of the chosen payment method, compared against each item's reference in the sheet
    // to decide which radio button is selected.
    val reference = rememberSaveable {
        mutableStateOf("")
    }
    // Shared by the dropdown click and the selection callback, because show and hide on the sheet
    // state are suspend calls and need a coroutine.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = 0.dp
            )
            .verticalScroll(rememberScrollState())
    ) {
        OnboardingAssociateInfoHeader()

        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            value = model?.let {
                // Uses the alias when present, otherwise formats a label from contractId; a null
                // model yields an empty value. The field is disabled with a no-op click, so it
                // only displays the contract.
                it.alias ?: stringResource(
                    R.string.onboarding_screen_associate_info_contract_alias_format,
                    it.contractId
                )
            }.orEmpty(),
            label = stringResource(R.string.onboarding_screen_associate_info_contract_label),
            placeholder = stringResource(R.string.onboarding_screen_associate_info_dropdown_placeholder),
            enabled = false,
            onClick = {}
        )

        VerticalSpacer07()

        // Disabled when paymentMethods is empty, so the sheet cannot be opened with nothing to
        // choose.
        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            value = maskedIban.value,
            label = stringResource(R.string.onboarding_screen_associate_info_means_of_payment_label),
            placeholder = stringResource(R.string.onboarding_screen_associate_info_dropdown_placeholder),
            enabled = paymentMethods.isNotEmpty(),
            onClick = {
                coroutineScope.launch {
                    // show suspends until the sheet's animation completes, hence the launch in the
                    // remembered scope.
                    sheetState.show()
                }
            }
        )
    }

    // Placed outside the scrolling Column so the sheet is not laid out as part of the scrollable
    // content.
    CustomBottomSheet.modal(
        sheetState = sheetState,
        scope = coroutineScope
    ) {
        // The selection lambda is remembered with every value it captures as a key, so a fresh
        // lambda is built only when one of them changes.
        ChooseInfoBottomSheetContent(
            paymentMethods = paymentMethods,
            onPaymentMethodSelected = remember(
                maskedIban,
                reference,
                onPaymentMethodSelected,
                coroutineScope,
                sheetState
            ) {
                {
                        // The iban argument is the string the sheet already transformed, not the
                        // raw IBAN from the model.
                        paymentMethod: PaymentMethodModel,
                        iban: String,
                    ->
                    maskedIban.value = iban
                    reference.value = paymentMethod.reference
                    // Local state is written before the caller is notified, so the field and the
                    // radio selection update even if the caller does nothing.
                    onPaymentMethodSelected(paymentMethod.reference, iban)

                    coroutineScope.launch {
                        // Hiding happens after the selection is stored; the sheet closes in a
                        // coroutine and does not block the callback.
                        sheetState.hide()
                    }
                }
            },
            selectedReference = reference.value
        )
    }
}

/**
 * Title and description text stacked with a fixed gap from the theme spacing.
 */
@Composable
private fun OnboardingAssociateInfoHeader() {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02)
    ) {
        Text(
            text = stringResource(R.string.onboarding_screen_associate_info_header),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
        Text(
            text = stringResource(R.string.onboarding_screen_associate_info_description),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

/**
 * Renders one radio button per payment method and passes the tapped model together with its
 * transformed IBAN to the callback.
 */
@Composable
private fun ChooseInfoBottomSheetContent(
    paymentMethods: List<PaymentMethodModel>,
    selectedReference: String,
    onPaymentMethodSelected: (paymentMethod: PaymentMethodModel, iban: String) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.onboarding_screen_associate_info_means_of_payment_label),
            style = TalreZoTheme.typography.textSemiBoldXL,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.onboarding_screen_associate_info_payment_method_bottom_sheet_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200
        )
        Column(
            modifier = Modifier.padding(top = TalreZoTheme.spacingDimensions.spacingLevel07)
        ) {
            // Every item is composed in list order; with an empty list only the two headings are
            // shown.
            paymentMethods.forEach { model ->
                val maskedIban = remember(model.iban) {
                    // A null IBAN gives an empty string. The transform gets two index ranges: the
                    // first seven positions and the last ones; for "iban teste" (length 10) these
                    // are 0..6 and 7..10.
                    model.iban?.let { iban ->
                        ObfuscateTextTransform(
                            listOf(IntRange(0, 6), IntRange(iban.length - 3, iban.length))
                        ).transform(iban)
                    }.orEmpty()
                }
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    selected = selectedReference == model.reference,
                    label = model.description.orEmpty(),
                    helperText = stringResource(
                        R.string.onboarding_screen_associate_info_payment_method_description_format,
                        maskedIban
                    ),
                    theme = CustomRadioButtonTheme.defaultStyle.copy(
                        radioButtonColors = CustomRadioButtonTheme.defaultStyle.radioButtonColors.copy(selectedColor = TalreZoTheme.colorScheme.contentYellow200Color)
                    ),
                    onSelect = remember(onPaymentMethodSelected, model) {
                        {
                            onPaymentMethodSelected(model, maskedIban)
                        }
                    }
                )
                VerticalSpacer09()
            }
        }
    }
}

/**
 * Preview with a null contract, which shows the empty contract field, and a single direct-debit
 * method so the payment-method field is enabled.
 */
@Preview
@Composable
private fun PreviewActivation() {
    TalreZoTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize()
        ) { _ ->
            OnboardingAssociateInfoContent(
                model = null,
                paymentMethods = listOf(
                    PaymentMethodModel(
                        reference = "test 1",
                        method = PaymentMethodType.DIRECT_DEBIT,
                        description = "Descrição de teste",
                        iban = "iban teste",
                        state = null
                    )
                ),
                { _, _ ->
                }
            )
        }
    }
}
