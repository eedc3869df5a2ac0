/*
 * Loads the account, profile, payment-method, contract, tariff-option and tariff-price data once
 * into a single Data state, then drives a multi-screen service activation that ends in one
 * activation request. Every screen change and field update reads `currentState`, builds a new
 * state through the activation state extensions and writes it back through `updateState`. Pushing
 * and popping content types on the state's stack moves between screens. `handleNavigation` picks
 * the next screen from what has been chosen so far, and analytics events are sent alongside each
 * move. The update and navigation methods read `currentState.data`, so they rely on the state that
 * initialization produces.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.commons.core.presentation.matchesIbanStandardPattern
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.ActivateDigitalServiceUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetAccountProfilesSummaryUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetContractsUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetEnergyTariffsOptionsUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.energy.GetEnergyTariffPriceUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeShouldPopOnCompleteArgument
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.add
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.data
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.lastInStack
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.pop
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.setValidations
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.stackSize
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.toggleLoading
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.updateContract
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.updateDirectDebit
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.updatePhoneNumber
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.updateTariff
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ActivationViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getAccountProfilesSummaryUseCase: GetAccountProfilesSummaryUseCase,
    private val getContractsUseCase: GetContractsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getEnergyTariffsOptionsUseCase: GetEnergyTariffsOptionsUseCase,
    private val getEnergyTariffPriceUseCase: GetEnergyTariffPriceUseCase,
    private val activateDigitalServiceUseCase: ActivateDigitalServiceUseCase,
    private val analyticsMapper: ServiceActivationAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Stays `Initialization` until the first combined emission replaces it with `Data`, or until a
     * failure replaces it with `Error`.
     */
    private val _activationUiState = MutableStateFlow<ActivationUiState>(ActivationUiState.Initialization)
    val activationUiState = _activationUiState.asStateFlow()
    /**
     * Gives the value at the moment of the call. Each method builds its next state from this
     * snapshot and replaces whatever is stored.
     */
    internal val currentState get() = _activationUiState.value

    /**
     * Replaces the state outright without looking at the previous value. Read-modify-write callers
     * must pass a state derived from `currentState`.
     */
    internal fun updateState(state: ActivationUiState) {
        _activationUiState.update { state }
    }

    /**
     * Loading starts as soon as the ViewModel is constructed, so no separate start call is needed.
     */
    init {
        initialization()
    }

    private fun initialization() {
        viewModelScope.launch {
            // Pairing the two account flows brings the later `combine` down to five sources, which
            // fits the typed five-flow `combine` overload. The pair is destructured again in its
            // lambda.
            val accountSummaryFlow = combine(
                getAccountSummaryUseCase.execute(CacheMode.CACHE_FIRST_MODE),
                getAccountProfilesSummaryUseCase.execute(CacheMode.CACHE_FIRST_MODE)
            ) { accountSummaryModel, accountProfilesSummaryModel ->
                Pair(accountSummaryModel, accountProfilesSummaryModel)
            }
            // Unlike the account flows, these four use cases are called without a cache mode
            // argument.
            val paymentMethodsEnergyFlow =  getPaymentMethodsUseCase.execute()
            val contractsEnergyFlow =  getContractsUseCase.execute()
            val energyTariffsOptionFlow =  getEnergyTariffsOptionsUseCase.execute()
            val energyTariffPriceFlow =  getEnergyTariffPriceUseCase.execute()
            // Emits only once every source has emitted at least once, and only that first value is
            // taken: a later one (such as the activation's own profile refresh) would replace the
            // whole state. Any failure other than the price lookup replaces it with Error.
            combine(
                accountSummaryFlow,
                paymentMethodsEnergyFlow,
                contractsEnergyFlow,
                energyTariffsOptionFlow,
                // A failing price lookup falls back to a zero price
                energyTariffPriceFlow.catch { emit(0.0) }
            ) {
                (
                    accountSummary,
                    accountProfilesSummary
                ),
                paymentMethods,
                contracts,
                electricData,
                electricPrice ->
                val contract = contracts.items.takeIf { it.isSingle() }?.first()
                // `contract` takes the first item only when `isSingle` holds for the list and is
                // null otherwise. `contracts` keeps every returned item either way, so with one
                // contract both fields refer to it.
                val otherContracts = contracts.items
                // Only valid direct debits reach the state. Every `paymentMethods` count in
                // `handleNavigation` refers to this filtered list, not to all methods returned.
                val directDebits =
                    paymentMethods.items.filter {
                        it.method == PaymentMethodType.DIRECT_DEBIT &&
                            it.state == PaymentMethodState.VALID
                    }
                // Null falls back to true.
                val shouldPopOnComplete =
                    savedStateHandle.removeShouldPopOnCompleteArgument() ?: true
                ActivationUiState.Data(
                    accountSummary = accountSummary,
                    accountProfilesSummary = accountProfilesSummary,
                    contract = contract,
                    contracts = otherContracts,
                    paymentMethods = directDebits,
                    energyTariffs = electricData,
                    energyPrice = electricPrice,
                    shouldPopOnComplete = shouldPopOnComplete
                )
            }.take(1).catch {
                // Sits after `take(1)`, so it handles failures from the four uncaught sources and
                // from the transform. Errors thrown inside `collect` are not routed here.
                Timber.e(it)
                updateState(ActivationUiState.Error)
            }.collect {
                // Receives at most one Data state, because of `take(1)`.
                updateState(it)
            }
        }
    }

    fun activateDigitalService() {
        // Logged before the inputs are checked, so the finish click is recorded even when no
        // request is sent.
        logFinishClick()
        viewModelScope.launch {
            val data = currentState.data
            val contract = data.contract?.contractId
            val paymentMethod = data.paymentMethod
            val serviceDetails = data.serviceDetails
            // If the contract id, payment method or service details is missing, nothing happens:
            // no request, no loading state, no error.
            if (contract != null && paymentMethod != null && serviceDetails != null) {
                // An entered number that `toNullIfBlank` turns into null falls back to the account
                // summary's phone number. A null entry does the same.
                val phoneNumber = data.phoneNumber?.toNullIfBlank() ?: data.accountSummary.phoneNumber
                // Arguments are positional, so their order (contract id, phone, payment method,
                // service details) must match the request's constructor.
                val activateServiceRequest = ActivateServiceRequest(
                    contract,
                    phoneNumber,
                    paymentMethod,
                    serviceDetails
                )
                activateDigitalServiceUseCase.execute(activateServiceRequest)
                    .onStart {
                        // The same `toggleLoading` call runs once here and again for each emitted
                        // value. A single emission therefore toggles the flag twice.
                        updateState(currentState.toggleLoading())
                    }
                    .catch {
                        Timber.e(it)
                        logViewServiceActivationError()
                        // On failure the state is replaced by `Error` instead of being toggled
                        // back.
                        updateState(ActivationUiState.Error)
                    }
                    .collect {
                        logViewServiceActivationSuccess()
                        updateState(currentState.toggleLoading())
                        // `navigateTo` also sends a continue click, so success produces the
                        // success view event, the conversion event and a continue click.
                        navigateTo(ActivationViewContentType.SUCCESS)
                    }
            }
        }
    }

    /**
     * Every call logs a continue click, including navigations started from handleNavigation.
     */
    fun navigateTo(contentViewContentType: ActivationViewContentType) {
        // Logged before the push, so the click's `flowStep` uses the stack size before the new
        // screen is added.
        logContinueClick()
        updateState(currentState.add(contentViewContentType))
    }

    fun navigateBack(onClose: () -> Unit) {
        // With only one screen left, back closes the flow through `onClose` instead of popping, so
        // this method never empties the stack.
        if (currentState.stackSize == 1) {
            logCloseClick()
            onClose()
        } else {
            logGoBackClick()
            updateState(currentState.pop())
        }
    }

    fun updateTariff(selectedTariffOption: ServiceDetailsModel) {
        // The tariff is stored before navigating so that `handleNavigation` reads the updated
        // data.
        updateState(currentState.updateTariff(selectedTariffOption))
        handleNavigation(ActivationViewContentType.TARIFF_SELECTION)
    }

    fun updateNewPaymentMethod(newPaymentMethod: PaymentMethodRequest) {
        updateState(currentState.updateDirectDebit(newPaymentMethodRequest = newPaymentMethod))
        handleNavigation(ActivationViewContentType.DIRECT_DEBIT_FORM)
    }

    /**
     * Only stores the contract and never navigates. `handleNavigation` also uses it to preselect a
     * lone contract.
     */
    fun updateContract(contractModel: ContractModel) {
        updateState(currentState.updateContract(contractModel))
    }

    /**
     * Only stores the reference. `handleNavigation` calls it to preselect a lone or first debit.
     */
    fun updateDirectDebit(reference: String) {
        updateState(currentState.updateDirectDebit(reference = reference))
    }

    /**
     * A null number is stored as given. `activateDigitalService` later falls back to the account's
     * number.
     */
    fun updatePhoneNumber(phoneNumber: String?) {
        updateState(currentState.updatePhoneNumber(phoneNumber = phoneNumber))
        handleNavigation(ActivationViewContentType.ASSOCIATE_INFO)
    }

    /**
     * Pushes `CONFIRMATION` directly and skips `handleNavigation`, so no review view event is sent
     * on this path.
     */
    fun navigateToConfirmation() {
        logContinueClick()
        updateState(currentState.add(ActivationViewContentType.CONFIRMATION))
    }

    fun validatePhoneNumber(phoneNumber: String) {
        // Accepts 9 to 18 characters inclusive. For example, "123456789" (9) passes and a
        // 19-character entry fails. Spaces and symbols count toward the length.
        updateState(currentState.setValidations(phoneNumber.length >= 9 && phoneNumber.length < 19))
    }

    fun validateForm(
        name: String,
        iban: String,
        email: String,
        isPreWarningValid: Boolean
    ) {
        // Only emptiness is checked, so a name made only of spaces passes.
        val isDirectDebitNameValidated = name.isNotEmpty()
        val isDirectDebitIbanValidated = iban.matchesIbanStandardPattern()
        val isDirectDebitEmailValidated = email.matchesEmailPattern()
        // The form is valid only when all four checks hold. Each field flag is also stored
        // separately for per-field display.
        val isValidForm = isPreWarningValid &&
            isDirectDebitNameValidated &&
            isDirectDebitIbanValidated &&
            isDirectDebitEmailValidated
        updateState(
            currentState.setValidations(
                isValidForm,
                isDirectDebitNameValidated,
                isDirectDebitIbanValidated,
                isDirectDebitEmailValidated
            )
        )
    }

    /**
     * The branches are tested in order and the first match wins. Every branch except the last two
     * returns explicitly, and each moves to exactly one screen or sets `Error`.
     */
    private fun handleNavigation(origin: ActivationViewContentType) {
        val data = currentState.data
        // True whenever a primary profile summary exists, whatever the number of other profiles.
        val hasSingleProfile = data.accountProfilesSummary.primaryProfileSummary != null
        when {
            // No valid debit while coming from tariff selection opens the form. From any other
            // origin an empty list falls through to the later rules.
            data.paymentMethods.isEmpty() &&
                (origin == ActivationViewContentType.TARIFF_SELECTION) -> {
                logViewDirectDebitForm()
                navigateTo(ActivationViewContentType.DIRECT_DEBIT_FORM)
                return
            }

            // With a primary profile and several debits, a newly entered debit leads to the
            // selection list, as does any origin with no debit chosen yet; otherwise straight to review.
            hasSingleProfile &&
                data.paymentMethods.size > 1 -> {
                if (origin == ActivationViewContentType.DIRECT_DEBIT_FORM || data.paymentMethod == null) {
                    navigateTo(ActivationViewContentType.DIRECT_DEBIT_SELECTION)
                } else {
                    logViewReview()
                    navigateTo(ActivationViewContentType.CONFIRMATION)
                }
                return
            }

            (data.contracts.size > 1 || data.paymentMethods.size > 1) &&
                origin == ActivationViewContentType.ASSOCIATE_INFO -> {
                // Example: two contracts, one debit, coming from `ASSOCIATE_INFO` leads to review.
                // The earlier primary-profile rule has already taken the case of several debits
                // with a primary profile.
                logViewReview()
                navigateTo(ActivationViewContentType.CONFIRMATION)
                return
            }

            (data.contracts.size > 1 || data.paymentMethods.size > 1) -> {
                // Preselects whichever side has only one option. For example, two contracts and
                // one debit preselect that debit and leave the contract for the associate screen.
                if (data.contracts.size == 1) {
                    updateContract(
                        data.contracts.first()
                    )
                }
                if (data.paymentMethods.size == 1) {
                    updateDirectDebit(
                        data.paymentMethods.first().reference
                    )
                }
                navigateTo(ActivationViewContentType.ASSOCIATE_INFO)
                return
            }

            // Reached with at most one contract and at most one debit and no debit chosen yet. The
            // first debit's non-null reference is selected, and the inline `return` leaves
            // `handleNavigation` before the error line.
            data.paymentMethod == null -> {
                data.paymentMethods.firstOrNull()?.let {
                    it.reference?.let { reference ->
                        updateDirectDebit(reference)
                        logViewReview()
                        navigateTo(ActivationViewContentType.CONFIRMATION)
                        return
                    }
                }
                // Runs when the debit list is empty or the first debit's reference is null.
                updateState(ActivationUiState.Error)
            }

            else -> {
                // A payment method is already chosen and no earlier rule matched, so the flow
                // moves straight to review.
                logViewReview()
                navigateTo(ActivationViewContentType.CONFIRMATION)
            }
        }
    }

    /**
     * Sends a name-only event. Most log methods send one of these besides a typed click, view or
     * selection event.
     */
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    private fun logContinueClick() {
        logEvent(analyticsMapper.getContinueClickEvent())
        // The flow name is the lowercased constant, and the step is the stack size as text.
        analyticsManager.sendClickEvent(
            ClickEvent.Flow(
                flowName = "ONBOARDING".lowercase(),
                flowStep = currentState.data.configViewTypeStackSize.toString(),
                stepLabel = analyticsMapper.getContinueLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    private fun logGoBackClick() {
        logEvent(analyticsMapper.getGoBackClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Flow(
                flowName = "ONBOARDING".lowercase(),
                flowStep = currentState.data.configViewTypeStackSize.toString(),
                stepLabel = analyticsMapper.getGoBackLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Public so the screen can log a close itself. Screens other than the three listed fall back
     * to the generic onboarding page.
     */
    fun logCloseClick() {
        logEvent(analyticsMapper.getCloseClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.CLOSE,
                sectionName = SectionName.ELECTRIC,
                pageName = when (currentState.data.lastInStack) {
                    ActivationViewContentType.TARIFF_SELECTION -> PageName.ONBOARDING_SERVICE_TARIFF
                    ActivationViewContentType.CONFIRMATION -> PageName.ONBOARDING_REVIEW
                    ActivationViewContentType.SUCCESS -> PageName.ONBOARDING_SUCCESS
                    else -> PageName.ONBOARDING
                },
                itemName = ANALYTICS_CLOSE_ITEM_VALUE,
                itemValue = "",
                clickLabel = ANALYTICS_CLOSE_CLICK_LABEL
            )
        )
    }

    /**
     * Only logs the selection; it neither stores the tariff nor navigates. `updateTariff` does
     * that separately.
     */
    fun logSelectedTariff(tariffDescription: String, cycleDescription: String) {
        logEvent(analyticsMapper.getSelectedTariffEvent(tariffDescription, cycleDescription))
        analyticsManager.sendSelectionEvent(
            SelectionEvent.Option(
                selectType = ANALYTICS_TARIFF_SELECT_TYPE,
                selectLabel = analyticsMapper.getTariff(tariffDescription, cycleDescription),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    private fun logViewDirectDebitForm() {
        logEvent(analyticsMapper.getViewDirectDebitFormEvent())
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING".lowercase(),
                selectLabel = analyticsMapper.getDirectDebitHeaderLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Unlike the other view loggers, this sends only the typed view event and no name-only event.
     */
    private fun logViewReview() {
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING_REVIEW".lowercase(),
                selectLabel = analyticsMapper.getReviewHeaderLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Besides the success view, this sends a conversion event of type `ELECTRIC`.
     */
    internal fun logViewServiceActivationSuccess() {
        logEvent(analyticsMapper.getViewServiceActivationSuccessEvent())
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING_SUCCESS".lowercase(),
                selectLabel = analyticsMapper.getSuccessHeaderLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
        analyticsManager.sendConversionEvent(
            ConversionEvent.Join(
                type = ConversionType.ELECTRIC,
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Called only from the activation failure path. A failed initialization sets `Error` without
     * this event.
     */
    internal fun logViewServiceActivationError() {
        logEvent(analyticsMapper.getCloseServiceActivationErrorEvent())
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING_ERROR".lowercase(),
                selectLabel = analyticsMapper.getErrorHeaderLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Sends only the name-only event and no typed click event.
     */
    private fun logFinishClick() {
        logEvent(analyticsMapper.getFinishClickEvent())
    }

    companion object {
        /**
         * Fixed values used by `logCloseClick` and `logSelectedTariff` in their typed analytics
         * events.
         */
        private const val ANALYTICS_CLOSE_CLICK_LABEL = "X"
        private const val ANALYTICS_CLOSE_ITEM_VALUE = "close_button"
        private const val ANALYTICS_TARIFF_SELECT_TYPE = "tariff"
    }
}
