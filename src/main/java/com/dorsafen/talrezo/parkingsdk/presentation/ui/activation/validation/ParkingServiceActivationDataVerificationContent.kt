/*
 * Renders the data-verification step of parking service activation: a close-able top bar, a title
 * and message, a contract picker, a payment-method picker, a phone-number field, and a bottom row
 * with back and complete buttons. The caller holds the real state. It passes in the lists, the
 * current selections and the phone number, and gets each change back through a callback. Each
 * picker keeps a local copy of its selection, which is re-seeded whenever the caller's value
 * changes, and opens its own modal bottom sheet from a coroutine scope. The phone number is
 * reported only when the field loses focus or Done is pressed, not on each keystroke.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.outLineTextFieldTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.launch

/**
 * Every value shown comes from the parameters and every user action leaves through a callback, so
 * the caller decides validity and computes enableContinueButton.
 */
@Composable
internal fun ParkingServiceActivationDataVerificationContent(
    contracts: List<ContractModel>,
    paymentMethods: List<PaymentMethodModel>,
    selectedContractId: Long?,
    phoneNumber: String?,
    phoneNumberMask: String,
    phoneNumberMaxLength: Int,
    selectedPaymentMethod: PaymentMethodModel?,
    enableContinueButton: Boolean,
    onContractSelected: (Long) -> Unit,
    onPaymentMethodSelected: (PaymentMethodModel) -> Unit,
    onPhoneNumberValueUpdated: (String) -> Unit,
    onFinish: () -> Unit,
    onGoBack: () -> Unit,
    onCloseScreen: () -> Unit
) {
    // systemBarsPadding is applied to the Scaffold itself, so both the close bar and the bottom
    // button row stay clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.via_verde_estacionar),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseScreen
            )
        },
        bottomBar = {
            BottomBarContent(
                enableContinueButton = enableContinueButton,
                onGoBack = onGoBack,
                onFinish = onFinish
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = it.calculateTopPadding() + TalreZoTheme.paddingDimensions.default,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = it.calculateBottomPadding() + TalreZoTheme.paddingDimensions.default
                    )
            ) {
                // The column's padding adds the Scaffold's inner top and bottom padding to the
                // default padding, so the content never sits behind the top bar or the button row.
                VerticalSpacer05()
                Text(
                    text = stringResource(R.string.service_activation_data_verification_title),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.titleSmall
                )
                Text(
                    text = stringResource(R.string.service_activation_data_verification_message),
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )
                VerticalSpacer07()
                // The inputs are stacked in a fixed order: contract, then payment method, then
                // phone number.
                Column {
                    ContractsSelector(
                        contracts = contracts,
                        selectedContractId = selectedContractId,
                        onContractSelected = onContractSelected
                    )
                    PaymentMethodSelector(
                        paymentMethods = paymentMethods,
                        selectedPaymentMethod = selectedPaymentMethod,
                        onPaymentMethodSelected = onPaymentMethodSelected
                    )
                    PhoneNumberTextField(
                        phoneNumber = phoneNumber,
                        phoneNumberMask = phoneNumberMask,
                        phoneNumberMaxLength = phoneNumberMaxLength,
                        onPhoneNumberValueUpdated = onPhoneNumberValueUpdated
                    )
                }
            }
        }
    )
}

@Composable
private fun ContractsSelector(
    contracts: List<ContractModel>,
    selectedContractId: Long?,
    onContractSelected: (Long) -> Unit,
) {
    // show() on a sheet state suspends, so click handlers launch it in this composition-bound
    // scope. The same scope and sheet state are handed to the sheet content.
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState()
    // Because it is keyed on selectedContractId, this local copy restarts from the caller's value
    // whenever that value changes. In between, the LaunchedEffect below can write it directly, so
    // the field shows an automatic choice before the caller's value comes back.
    val selectedContractIdState = remember(selectedContractId) { mutableStateOf(selectedContractId) }

    // A single available contract is selected automatically
    LaunchedEffect(key1 = contracts) {
        // The effect is keyed on the list, so it runs on first composition and again whenever a
        // list unequal to the previous one arrives. It sets both the local copy and the callback,
        // so the field updates at once and the caller also learns the id.
        if(contracts.isSingle()) {
            selectedContractIdState.value = contracts.first().contractId
            onContractSelected(contracts.first().contractId)
        }
    }

    // The dropdown is disabled when isSingle holds for the list, since that contract was already
    // chosen above. Its text is empty while no id is selected.
    CustomDropdownButton(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.service_activation_contract_label),
        enabled = !contracts.isSingle(),
        styles = TextFieldTheme.outLineTextFieldTheme.copy(
            textColor = TalreZoTheme.colorScheme.secondaryDark100,
        ),
        value =  selectedContractIdState.value?.let {
            // The selected id is inserted into a string resource rather than shown bare. For id
            // 42, the resource's placeholder receives 42.
            stringResource(R.string.service_activation_selected_contract_label, it)
        } ?: "",
        onClick = { scope.launch { bottomSheetState.show() } }
    )

    // The modal sheet gets the same scope and sheet state that the dropdown's onClick uses to open
    // it.
    CustomBottomSheet.modal(
        scope = scope,
        sheetState = bottomSheetState
    ) {
        // The sheet content receives the caller's selectedContractId and onContractSelected
        // directly, not the local copy held above.
        ContractsSelectorContent(
            contracts = contracts,
            selectedContractId = selectedContractId,
            onContractSelected = onContractSelected,
            scope = scope,
            sheetState = bottomSheetState
        )
    }
}

/**
 * Internal, so other screens in the module can reuse it. It draws a centred bold title, a
 * VerticalSpacer04 gap, then a full-width regular message below.
 */
@Composable
internal fun BottomSheetTitle(title: String, message: String) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        textAlign = TextAlign.Center,
        color = TalreZoTheme.colorScheme.secondaryDark500,
        style = TalreZoTheme.typography.textSemiBoldXL
    )
    VerticalSpacer04()
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = message,
        color = TalreZoTheme.colorScheme.secondaryDark200,
        style = TalreZoTheme.typography.textRegularS
    )
}

@Composable
private fun PaymentMethodSelector(
    paymentMethods: List<PaymentMethodModel>,
    selectedPaymentMethod: PaymentMethodModel?,
    onPaymentMethodSelected: (PaymentMethodModel) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState()
    // This works the same way as the contract copy. It is re-seeded from selectedPaymentMethod
    // whenever the caller changes it, and the field shows its description, or empty text when
    // nothing is selected.
    val selectedPaymentMethodState = remember(selectedPaymentMethod) { mutableStateOf(selectedPaymentMethod) }

    // A single available payment method is selected automatically
    LaunchedEffect(key1 = paymentMethods) {
        // A single payment method is pushed both to the local copy and to the caller, and the
        // dropdown below is then disabled because there is nothing to choose.
        if(paymentMethods.isSingle()) {
            selectedPaymentMethodState.value = paymentMethods.first()
            onPaymentMethodSelected(paymentMethods.first())
        }
    }

    CustomDropdownButton(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.service_activation_payment_method_label),
        enabled = !paymentMethods.isSingle(),
        styles = TextFieldTheme.outLineTextFieldTheme.copy(
            textColor = TalreZoTheme.colorScheme.secondaryDark100,
        ),
        value = selectedPaymentMethodState.value?.description ?: "",
        onClick = { scope.launch { bottomSheetState.show() } }
    )

    CustomBottomSheet.modal(
        scope = scope,
        sheetState = bottomSheetState
    ) {
        // Unlike the contract sheet, this content is built as an object, and its Content() is
        // called inside the sheet.
        PaymentMethodSelectorContent(
            paymentMethods = paymentMethods,
            selectedPaymentMethod = selectedPaymentMethod,
            onPaymentMethodSelected = onPaymentMethodSelected,
            scope = scope,
            sheetState = bottomSheetState
        ).Content()
    }
}

@Composable
private fun PhoneNumberTextField(
    phoneNumber: String?,
    phoneNumberMask: String,
    phoneNumberMaxLength: Int,
    onPhoneNumberValueUpdated: (String) -> Unit
) {

    // The focus manager is used only by the Done action. Clearing focus there also triggers the
    // onFocusChanged handler below.
    val focusManager = LocalFocusManager.current
    // A null phone number becomes an empty string, so the field always has a non-null value.
    // Keying on phoneNumber resets the typed text whenever the caller supplies a different number.
    val phoneNumberState = remember(phoneNumber) { mutableStateOf(phoneNumber ?: "") }
    // This flag is not keyed, so it survives changes to phoneNumber. It is recomputed only when
    // the field loses focus.
    val showPhoneErrorState = remember { mutableStateOf(false) }
    
    // onValueChange updates only the local text. When Done is pressed, the value is reported and
    // focus is then cleared, so the blur handler may report the same value a second time.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (!focusState.hasFocus) {
                    // An error shows only when something was typed and its length differs from
                    // phoneNumberMaxLength. With a maximum of 9: an empty field gives no error,
                    // 91234 gives an error, and 912345678 gives none.
                    showPhoneErrorState.value =
                        phoneNumberState.value.isNotEmpty() && phoneNumberState.value.length != phoneNumberMaxLength
                    // The value is reported to the caller on every blur, whether or not it is
                    // valid. The caller decides what to do with a wrong length.
                    onPhoneNumberValueUpdated(phoneNumberState.value)
                }
            },
        value = phoneNumberState.value,
        visualTransformation = MaskVisualTransformation(mask = phoneNumberMask),
        onValueChange = { phoneNumberState.value = it },
        label = stringResource(id = R.string.phone_label),
        maxLength = phoneNumberMaxLength,
        isError = showPhoneErrorState.value,
        helperText = if (showPhoneErrorState.value) stringResource(id = R.string.invalid_phone_error) else null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onPhoneNumberValueUpdated(phoneNumberState.value)
                focusManager.clearFocus()
            }
        )
    )
}

@Composable
private fun BottomBarContent(
    enableContinueButton: Boolean,
    onGoBack: () -> Unit,
    onFinish: () -> Unit
) {
    // The top border separates the buttons from the scrolling content above. The row centres both
    // buttons vertically.
    Row(
        modifier = Modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(TalreZoTheme.paddingDimensions.default),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomButton(
            onClick = onGoBack,
            startIcon = TalreZoTheme.icons.chevronLeft.size20,
            text = stringResource(R.string.button_go_back),
            theme = ButtonTheme.noBackgroundPrimaryM,
        )
        // A weight of 1 makes the spacer take all remaining width, which pushes the complete
        // button to the end edge.
        Spacer(modifier = Modifier.weight(1.0f))
        // The complete button stays disabled until the caller passes enableContinueButton as true.
        // It is then the only way to trigger onFinish.
        CustomButton(
            onClick = onFinish,
            text = stringResource(R.string.button_complete),
            textColor = TalreZoTheme.colorScheme.secondaryDark500,
            theme = ButtonTheme.filledM,
            enabled = enableContinueButton
        )
    }
}

/**
 * PreviewLightDark renders this in both light and dark modes. Wrapping it in TalreZoTheme lets the
 * theme values used by the screen resolve in the preview.
 */
@Composable
@PreviewLightDark
private fun ParkingServiceActivationScreenPreview() {
    TalreZoTheme {
        ParkingServiceActivationScreenPreviewContent()
    }
}
