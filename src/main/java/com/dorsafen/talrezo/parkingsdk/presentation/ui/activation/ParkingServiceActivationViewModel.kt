/*
 * Runs a parking-service activation form. On creation it loads contracts and payment methods
 * together and publishes them as a Data state. Form callbacks then rebuild that state with each
 * selection and its validity flag. submitData sends the current selections to the activation use
 * case and moves the state through loading to Success or ActivationError, sending analytics for
 * each outcome. Every change goes through updateState, so the UI only has to watch one StateFlow.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.removeWhiteSpaces
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ActivateDigitalServiceUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeShouldPopOnCompleteArgument
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ParkingServiceActivationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getContractsUseCase: GetContractsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val activateDigitalServiceUseCase: ActivateDigitalServiceUseCase,
    private val analyticsMapper: ServiceActivationAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Holds Initializing until both loads finish, and is written only through updateState.
     */
    private val _activationUiState: MutableStateFlow<ParkingServiceActivationUiState> =
        MutableStateFlow(ParkingServiceActivationUiState.Initializing)
    val activationUiState: StateFlow<ParkingServiceActivationUiState> = _activationUiState

    /**
     * Each update reads the value last published and builds the next state from it.
     */
    private val currentState: ParkingServiceActivationUiState get() = activationUiState.value

    init {
        getInitialData()
    }

    private fun getInitialData() {
        viewModelScope.launch {
            // combine emits nothing until both flows have produced a value, then emits a fresh
            // pair whenever either one emits. A failure in either flow reaches catch and replaces
            // the whole state with Error.
            combine(
                getContractsUseCase.execute(),
                getPaymentMethodsUseCase.execute()
            ) { contracts, paymentMethods ->
                contracts to paymentMethods
            }
            .catch {
                Timber.e(it)
                updateState(ParkingServiceActivationUiState.Error)
            }
            .collect {
                // Runs again on every combined emission, and falls back to true when the call
                // returns null.
                val shouldPopOnBack = savedStateHandle.removeShouldPopOnCompleteArgument() ?: true
                // Data is built only from the loaded lists and the flag, with no selections passed
                // in.
                updateState(
                    ParkingServiceActivationUiState.Data(
                        contracts = it.first.items,
                        paymentMethods = it.second.items,
                        shouldPopOnComplete = shouldPopOnBack
                    )
                )
            }
        }
    }

    /**
     * A null id means the selection was cleared, so it is marked invalid.
     */
    fun updateSelectedContractId(selectedContractId: Long?) {
        updateState(
            currentState.updateSelectedContractId(
                contractId = selectedContractId,
                isValidContract = selectedContractId != null,
            )
        )
    }

    fun updatedSelectedPaymentMethodReference(selectedPaymentMethod: PaymentMethodModel?) {
        updateState(
            currentState.updatedSelectedPaymentMethod(
                paymentMethod = selectedPaymentMethod,
                isValidPaymentMethod = selectedPaymentMethod != null
            )
        )
    }

    /**
     * Spaces are stripped before the number is checked and stored. An empty result counts as
     * valid; any other value must be exactly phoneNumberMaxLength long. With a max of 9, "612 345
     * 678" becomes "612345678" and is valid, while "61 234" becomes "61234" and is invalid.
     */
    fun updatePhoneNumber(phoneNumber: String, phoneNumberMaxLength: Int) {
        val strippedIdentificationNumber = phoneNumber.removeWhiteSpaces()

        updateState(
            currentState.updatePhoneNumber(
                phoneNumber = strippedIdentificationNumber,
                isValidPhoneNumber = strippedIdentificationNumber.isEmpty() || strippedIdentificationNumber.isNotEmpty() && strippedIdentificationNumber.length == phoneNumberMaxLength
            )
        )
    }

    /**
     * Non-short-circuit and, so all three flags are read, and the result is true only when every
     * one holds.
     */
    fun validateForm(): Boolean {
        return currentState.isValidContract and
                currentState.isValidPaymentMethod and
                currentState.isValidPhoneNumber
    }

    /**
     * validateForm is not called here. A null phone number is sent as an empty string, and the
     * contract and payment method are passed through as they stand.
     */
    fun submitData() {
        viewModelScope.launch {
            activateDigitalServiceUseCase.execute(
                serviceTypeId = DigitalServiceType.PARKING.id,
                contractId = currentState.contractId,
                phoneNumber = currentState.phoneNumber.orEmpty(),
                paymentMethod = currentState.paymentMethod
            )
            .onStart {
                // onStart runs before the request flow begins, so the loading state is derived
                // from the form state as it was when submitted.
                updateState(currentState.setLoading())
            }
            .catch {
                // Error analytics are sent first, then ActivationError replaces the form state.
                logOnboardingError()
                updateState(ParkingServiceActivationUiState.ActivationError)
            }
            .collect {
                // Every value the use case emits is treated as a success and sends the success
                // analytics again.
                logOnboardingSuccess()
                updateState(ParkingServiceActivationUiState.Success)
            }
        }
    }

    /**
     * The close click carries an empty item name and uses the companion constants for its value
     * and label.
     */
    fun logClose() {
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.CLOSE,
                sectionName = SectionName.PARKING,
                pageName = PageName.ONBOARDING,
                itemValue = CLOSE_ITEM_VALUE,
                itemName = "",
                clickLabel = CLOSE_CLICK_LABEL
            )
        )
    }

    /**
     * Sends the success screen view first, then a Join conversion for parking.
     */
    private fun logOnboardingSuccess() {
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING_SUCCESS".lowercase(),
                selectLabel = analyticsMapper.successHeaderLabel,
                sectionName = SectionName.PARKING
            )
        )
        analyticsManager.sendConversionEvent(
            ConversionEvent.Join(
                type = ConversionType.PARKING,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * Sends only an error screen view, with no conversion event.
     */
    private fun logOnboardingError() {
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "ONBOARDING_ERROR".lowercase(),
                selectLabel = analyticsMapper.errorHeaderLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * The only place the backing flow is written.
     */
    private fun updateState(newState: ParkingServiceActivationUiState) {
        _activationUiState.value = newState
    }

    private companion object {
        const val CLOSE_CLICK_LABEL = "X"
        const val CLOSE_ITEM_VALUE = "close_button"
    }
}
