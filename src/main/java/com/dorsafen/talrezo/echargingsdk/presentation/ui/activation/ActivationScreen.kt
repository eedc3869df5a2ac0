/*
 * Renders the activation flow for electric charging: a loader, an error page or the data screen,
 * chosen by the view model's ActivationUiState, plus the two bottom-sheet bodies for picking a
 * contract or a payment method. ActivationScreen keeps the saveable UI flags and both sheet states
 * itself and hands them, with the coroutine scope and navigation callbacks, to
 * ActivationScreenContent, which drives the sheets. The sheet bodies are stateless: they take the
 * current selection and a list, and report a tap through a callback. getIban pulls the IBAN of a
 * newly entered payment method out of a ChosenPaymentMethodModel.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.text.ObfuscateTextTransform
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState
import com.dorsafen.talrezo.uitoolkit.R as CoreUiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import timber.log.Timber

private const val SCREEN_TAG = "ActivationScreen"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActivationScreen(
    model: ActivationViewModel = hiltViewModel(),
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onNavigateToContacts: () -> Unit,
    onComplete: () -> Unit,
    onClose: () -> Unit,
) {
    // Reading .value here subscribes this composable to the state flow, so each new emission
    // recomposes the screen and re-runs the branch choice below.
    val state = model.activationUiState.collectAsState().value

    // Runs on every recomposition, not only on state changes, so the same state can be logged more
    // than once.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    // Saveable so it survives configuration changes; ActivationScreenContent receives the holder
    // itself and can switch it, and while it is false the top bar slot renders nothing.
    val showTopBarTitle = rememberSaveable {
        mutableStateOf(true)
    }

    // Both string holders start empty and are handed to the content as maskedIban and iban, so the
    // content writes them and they outlive recreation of the activity.
    val contractId = rememberSaveable {
        mutableStateOf("")
    }

    val paymentMethod = rememberSaveable {
        mutableStateOf("")
    }

    // Scope tied to this composition, passed down so the content can launch the suspend show and
    // hide calls of the bottom sheets; its coroutines are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet states are created here, not in the content, so they persist while the content
    // recomposes with new Data states.
    val chooseContractSheetState = rememberModalBottomSheetState()
    val choosePaymentMethodSheetState = rememberModalBottomSheetState()

    // Initialization shows only a centred spinner, Error a full-screen page whose button goes to
    // contacts, and Data the real screen.
    when (state) {
        is ActivationUiState.Initialization -> {
            LoaderLayer(
                Modifier
                    .fillMaxSize(),
                Color.Unspecified,
                Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        is ActivationUiState.Error -> {
            // The error page offers close and a contact button but no retry; its close calls
            // onClose directly without logCloseClick.
            GenericStateLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                title = stringResource(
                    id = R.string.generic_error_message,
                ),
                description = stringResource(
                    id = R.string.generic_error_description,
                ),
                image = ImageVector.vectorResource(
                    id = CoreUiToolkitR.drawable.illustration_generic_error,
                ),
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onClose,
                ),
                buttonConfiguration = ButtonConfiguration(
                    stringResource(
                        id = R.string.generic_error_button_text,
                    ),
                    onNavigateToContacts,
                ),
            )
        }

        is ActivationUiState.Data -> {
            Scaffold(
                topBar = {
                    if (showTopBarTitle.value) {
                        TopNavigationBar(
                            title = stringResource(id = R.string.electric_title),
                            colors = TopNavigationBarColors.secondaryDark500Colors,
                            theme = TopNavigationBarTheme.close,
                            onNavigationIconClicked = remember(model, onClose) {
                                {
                                    model.logCloseClick()
                                    onClose()
                                }
                            },
                        )
                    }
                },
                content = {
                    ActivationScreenContent(
                        paddingValues = it,
                        showTopBarTitle = showTopBarTitle,
                        immutableState = state,
                        viewModel = model,
                        onClose = onClose,
                        scope = coroutineScope,
                        chooseContractBottomSheetState = chooseContractSheetState,
                        choosePaymentMethodBottomSheetState = choosePaymentMethodSheetState,
                        onNavigateToElectricTerms = onNavigateToElectricTerms,
                        onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                        onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                        onComplete = onComplete,
                        maskedIban = contractId,
                        iban = paymentMethod,
                    )
                },
            )
            // Emitted after the Scaffold while isLoading is true, so the Data content stays
            // composed underneath the spinner rather than being replaced by it.
            if (state.isLoading) {
                LoaderLayer(
                    modifier = Modifier
                        .fillMaxSize(),
                    alignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Yields null when the chosen payment method is null, when it has no newPaymentMethod, or when
 * that method's iban is null.
 */
internal fun getIban(paymentMethod: ChosenPaymentMethodModel?): String? =
    paymentMethod?.newPaymentMethod?.iban

/**
 * Lists contracts as radio buttons under a title and description; a row shows as selected when its
 * contractId equals selectedContractId, so a null selection marks no row with a non-null id and an
 * empty list leaves only the header.
 */
@Composable
internal fun ChooseContractBottomSheetContent(
    selectedContractId: Long?,
    contracts: List<ContractModel>,
    onContractClick: (ContractModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.service_activation_digital_services_info_contract_label),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textSemiBoldXL,
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.service_activation_digital_services_info_contract_bottom_sheet_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200,
        )
        Column(
            modifier = Modifier.padding(top = TalreZoTheme.spacingDimensions.spacingLevel07),
        ) {
            // One radio row plus a spacer per contract, the spacer following the last row too.
            contracts.forEach { contract ->
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = contract.alias ?: stringResource(
                        id = R.string.service_activation_digital_services_info_contract_alias_format,
                        contract.contractId,
                    ),
                    helperText = stringResource(
                        id = R.string.service_activation_digital_services_info_contract_description_format,
                        contract.contractId,
                    ),
                    selected = selectedContractId == contract.contractId,
                    theme = CustomRadioButtonTheme.defaultStyle.copy(
                        radioButtonColors = CustomRadioButtonTheme.defaultStyle.radioButtonColors.copy(selectedColor = TalreZoTheme.colorScheme.contentYellow200Color),
                    ),
                    onSelect = remember(onContractClick, contract) {
                        { onContractClick(contract) }
                    },
                )
                VerticalSpacer09()
            }
        }
    }
}

/**
 * Lists payment methods as radio buttons; a row is selected when its reference equals
 * selectedReference, and a tap reports both the model and the masked IBAN text that row displayed.
 */
@Composable
internal fun ChoosePaymentMethodBottomSheetContent(
    selectedReference: String?,
    paymentMethods: List<PaymentMethodModel>,
    onPaymentMethodClick: (PaymentMethodModel, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.service_activation_means_of_payment_label),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textSemiBoldXL,
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.service_activation_digital_services_info_payment_method_bottom_sheet_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200,
        )
        Column(
            modifier = Modifier.padding(top = TalreZoTheme.spacingDimensions.spacingLevel07),
        ) {
            paymentMethods.forEach { paymentMethod ->
                // Masks the IBAN, keeping only its first and last characters visible
                val obfuscatedIban = remember {
                    // Two ranges go to the transform: 0..6 and length-3..length; for a
                    // 22-character IBAN that is 0..6 and 19..22. A null iban gives an empty
                    // string, which then fills the helper text format.
                    paymentMethod.iban?.let { iban ->
                        ObfuscateTextTransform(
                            listOf(
                                IntRange(0, 6),
                                IntRange(iban.length - 3, iban.length),
                            ),
                        ).transform(iban)
                    } ?: ""
                }
                // A null description gives an empty label rather than skipping the row.
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = paymentMethod.description ?: "",
                    helperText = stringResource(
                        id = R.string.service_activation_digital_services_info_payment_method_description_format,
                        obfuscatedIban,
                    ),
                    selected = selectedReference == paymentMethod.reference,
                    theme = CustomRadioButtonTheme.defaultStyle.copy(
                        radioButtonColors = CustomRadioButtonTheme.defaultStyle.radioButtonColors.copy(selectedColor = TalreZoTheme.colorScheme.contentYellow200Color),
                    ),
                    onSelect = remember(onPaymentMethodClick, paymentMethod, obfuscatedIban) {
                        { onPaymentMethodClick(paymentMethod, obfuscatedIban) }
                    },
                )
                VerticalSpacer09()
            }
        }
    }
}
