/*
 * Renders one step of a service activation flow, picking the step from the state's lastInStack and
 * wiring that step's buttons to the view model and the navigation callbacks. Apart from the
 * introduction, whose continue button moves to tariff selection, every step's back button goes
 * through navigateBack with onClose. The caller owns several mutable holders that the steps share:
 * showTopBarTitle controls the top padding and is switched off on the success step, and maskedIban
 * and iban are read by the payment steps and also handed to the payment sheet. Two modal bottom
 * sheets, for choosing a contract and a payment method, are composed after the step content and
 * opened from the dropdown handlers through their SheetState objects.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationConfirmationContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationDigitalServicesInfoContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationDirectDebitFormContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationDirectDebitPaymentContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationIntroductionContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.ActivationTariffContent
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.lastInStack
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.illustrations
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes the UI state as a plain value and reads every field from it directly, so a new state from
 * the caller is needed before the shown step changes. The scope passed in is used both to open the
 * sheets and to build them.
 */
@Composable
internal fun ActivationScreenContent(
    paddingValues: PaddingValues,
    showTopBarTitle: MutableState<Boolean>,
    immutableState: ActivationUiState,
    viewModel: ActivationViewModel,
    onClose: () -> Unit,
    scope: CoroutineScope,
    chooseContractBottomSheetState: SheetState,
    choosePaymentMethodBottomSheetState: SheetState,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onComplete: () -> Unit,
    maskedIban: MutableState<String>,
    iban: MutableState<String>
) {
    // Start and end padding are resolved against the current layout direction, so right-to-left
    // layouts swap them. The top inset is applied only while showTopBarTitle is true; otherwise
    // the content starts at the very top.
    Column(
        modifier = Modifier.padding(
            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
            top = if (showTopBarTitle.value) paddingValues.calculateTopPadding() else 0.dp,
            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
            bottom = paddingValues.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch casts the state to ActivationUiState.Data once, and Kotlin then smart-casts
        // the later reads of the same parameter in that branch. So every step assumes Data, and
        // any other subtype reaching a branch throws ClassCastException.
        when (immutableState.lastInStack) {
            ActivationViewContentType.INTRODUCTION -> ActivationIntroductionContent(
                energyPrice = (immutableState as ActivationUiState.Data).energyPrice,
                onContinueClick = { viewModel.navigateTo(ActivationViewContentType.TARIFF_SELECTION) }
            )

            // The tariff list and the current serviceDetails come from the same state object, so
            // reopening this step preselects whatever updateTariff last saved.
            ActivationViewContentType.TARIFF_SELECTION -> ActivationTariffContent(
                energyTariffs = (immutableState as ActivationUiState.Data).energyTariffs,
                initialSelection = immutableState.serviceDetails,
                onSaveTariffSelection = viewModel::updateTariff,
                onLogSelectedTariff = viewModel::logSelectedTariff,
                onBackClick = {
                    viewModel.navigateBack(onClose)
                }
            )

            // isIndividual is true only for AccountType.PRIVATE. The form's request is null
            // whenever no payment method has been set, and validation flags come back from
            // validateForm through the next state.
            ActivationViewContentType.DIRECT_DEBIT_FORM -> ActivationDirectDebitFormContent(
                accountName = (immutableState as ActivationUiState.Data).accountSummary.capitalizedName,
                accountEmail = immutableState.accountSummary.email,
                request = immutableState.paymentMethod
                    ?.newPaymentMethod,
                isIndividual = immutableState.accountSummary.accountType == AccountType.PRIVATE,
                isButtonEnable = immutableState.isButtonEnable,
                isNameValid = immutableState.isNameValid,
                isIbanValid = immutableState.isIbanValid,
                isEmailValid = immutableState.isEmailValid,
                onValidateForm = viewModel::validateForm,
                onUpdateDirectDebit = viewModel::updateNewPaymentMethod,
                onBackClick = { viewModel.navigateBack(onClose) }
            )

            // The masked IBAN shown here prefers the value derived from the state's payment method
            // and falls back to the caller's maskedIban holder when getIban returns null. Each
            // dropdown is enabled only when there is a real choice, for example one contract gives
            // size 1, so enableContracts is false.
            ActivationViewContentType.ASSOCIATE_INFO -> ActivationDigitalServicesInfoContent(
                contractModel = (immutableState as ActivationUiState.Data).contract,
                maskedIban = getIban(immutableState.paymentMethod)
                    ?: maskedIban.value,
                enableContracts = immutableState.contracts.size > 1,
                enablePaymentMethods = immutableState.paymentMethods.size > 1,
                phoneNumberEditableModel = immutableState.phoneNumber,
                isPhoneNumberValid = immutableState.isPhoneNumberValid,
                onContinueClick = viewModel::updatePhoneNumber,
                onContractsDropdownClick = {
                    scope.launch {
                        // Runs in a coroutine launched on the caller's scope rather than directly
                        // inside the click handler; it receives the same sheet state as the
                        // contract sheet composed below.
                        showChooseContractSheet(chooseContractBottomSheetState)
                    }
                },
                onPaymentMethodsDropdownClick = {
                    scope.launch {
                        // Builds the opener from the payment sheet state and invokes it right away
                        // inside the launched coroutine.
                        ShowPaymentMethodSheet(choosePaymentMethodBottomSheetState)()
                    }
                },
                onValidatePhoneNumber = viewModel::validatePhoneNumber,
                onBackClick = { viewModel.navigateBack(onClose) },
            )

            // This step reads only the caller's maskedIban holder, not the state's payment method,
            // so it shows whatever was last written to that holder.
            ActivationViewContentType.DIRECT_DEBIT_SELECTION -> ActivationDirectDebitPaymentContent(
                maskedIban = maskedIban.value,
                onPaymentMethodsDropdownClick = {
                    scope.launch {
                        // Uses the same payment sheet state as the associate info step, through a
                        // different opener.
                        ShowPaymentMethodSheetAlt(choosePaymentMethodBottomSheetState)()
                    }
                },
                onContinueClick = viewModel::navigateToConfirmation,
                onBackClick = { viewModel.navigateBack(onClose) },
            )

            // When the iban holder is empty, the IBAN falls back to the first stored payment
            // method. If that list is empty too, the IBAN is null.
            ActivationViewContentType.CONFIRMATION -> ActivationConfirmationContent(
                accountSummary = (immutableState as ActivationUiState.Data).accountSummary,
                contractModel = immutableState.contract,
                phoneNumber = immutableState.phoneNumber,
                newPaymentMethodModel = immutableState.paymentMethod
                    ?.newPaymentMethod,
                iban = if (iban.value.isEmpty()) immutableState.paymentMethods.firstOrNull()?.iban else iban.value,
                onNavigateToElectricTerms = onNavigateToElectricTerms,
                onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                onConfirmed = viewModel::activateDigitalService,
                onBackClick = { viewModel.navigateBack(onClose) }
            )

            ActivationViewContentType.SUCCESS -> {
                // Written during composition, so the Column's top padding drops to zero on the
                // following recomposition and stays off for later steps, because nothing shown
                // here sets it back to true.
                showTopBarTitle.value = false

                // The title joins two string resources with a newline, and the description fills
                // the account email into its format argument.
                GenericStateLayout(
                    modifier = Modifier.fillMaxSize(),
                    title = "${stringResource(R.string.service_activation_success_header)}\n" +
                            stringResource(id = R.string.service_activation_success_header_message),
                    description = stringResource(
                        R.string.service_activation_success_description,
                        (immutableState as ActivationUiState.Data).accountSummary.email
                    ),
                    image = TalreZoTheme.icons.illustrations.serviceActivated,
                    topBarNavigationConfiguration = TopBarNavigationConfiguration(
                        onClose = remember(
                            viewModel,
                            immutableState,
                            onClose,
                            onComplete
                        ) {
                            {
                                // The close click is logged before either navigation callback
                                // runs, so it is recorded on both paths.
                                viewModel.logCloseClick()
                                // shouldPopOnComplete picks the exit: true pops through onClose,
                                // false hands off to onComplete.
                                if ((immutableState as ActivationUiState.Data).shouldPopOnComplete) {
                                    onClose()
                                } else {
                                    onComplete()
                                }
                            }
                        }
                    ),
                )
            }
        }

        // The success screen consumes the back press without navigating
        BackHandler(
            onBack = remember(immutableState, viewModel, onClose) {
                {
                    // BackHandler stays enabled on every step, so the system back press never
                    // falls through to the host while this content is shown.
                    if (immutableState.lastInStack != ActivationViewContentType.SUCCESS) {
                        viewModel.navigateBack(onClose)
                    }
                }
            }
        )

        // Both sheets are composed on every step, whichever branch ran above. Whether they show
        // depends on their SheetState, which is the same object the dropdown handlers use.
        CustomBottomSheet.modal(
            scope = scope,
            sheetState = chooseContractBottomSheetState,
            content = {
                ActivationScreenContractSheetContent(
                    immutableState = immutableState,
                    viewModel = viewModel,
                    scope = scope,
                    chooseContractBottomSheetState = chooseContractBottomSheetState
                )()
            }
        )

        // The payment sheet receives the caller's maskedIban and iban holders, the same ones read
        // by the associate info, direct debit selection and confirmation steps.
        CustomBottomSheet.modal(
            scope = scope,
            sheetState = choosePaymentMethodBottomSheetState,
            content = {
                ActivationScreenPaymentSheetContent(
                    immutableState = immutableState,
                    viewModel = viewModel,
                    maskedIbanState = maskedIban,
                    ibanState = iban,
                    scope = scope,
                    choosePaymentMethodBottomSheetState = choosePaymentMethodBottomSheetState
                )()
            }
        )
    }
}
