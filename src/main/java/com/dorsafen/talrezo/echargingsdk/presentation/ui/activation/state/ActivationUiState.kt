/*
 * Holds the activation flow's UI state: it is loading (Initialization), it failed (Error), or it
 * has loaded (Data), which carries the account, contract and payment data, the validation flags
 * and a stack of activation screens. Each extension below except stackSize casts the receiver to
 * Data, so callers must only use them once the state is Data; on any other state the cast throws
 * ClassCastException. Every updater returns a new Data through copy and leaves the receiver
 * unchanged, so the result must be published for the change to show. add and pop keep
 * configViewTypeStackSize equal to the stack's length.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest

sealed class ActivationUiState {
    data object Initialization : ActivationUiState()

    data object Error : ActivationUiState()

    data class Data(
        val accountSummary: AccountSummaryModel,
        val accountProfilesSummary: AccountProfilesSummaryModel,
        val contract: ContractModel? = null,
        val contracts: List<ContractModel>,
        val paymentMethods: List<PaymentMethodModel>,
        val energyTariffs: ElectricDataModel,
        val energyPrice: Double?,
        val phoneNumber: String? = null,
        val paymentMethod: ChosenPaymentMethodModel? = null,
        val serviceDetails: ServiceDetailsModel? = null,
        val isButtonEnable: Boolean = false,
        val isNameValid: Boolean = false,
        val isIbanValid: Boolean = false,
        val isEmailValid: Boolean = false,
        val isPhoneNumberValid: Boolean = false,
        val isLoading: Boolean = false,
        val shouldPopOnComplete: Boolean = true,
        val configViewTypeStack: List<ActivationViewContentType> = listOf(ActivationViewContentType.INTRODUCTION),
        val configViewTypeStackSize: Int = 1
    ) : ActivationUiState()
}

/**
 * Throws NoSuchElementException if pop has emptied the stack.
 */
val ActivationUiState.lastInStack: ActivationViewContentType get() {
    return (this as ActivationUiState.Data).configViewTypeStack.last()
}

/**
 * Unlike the other helpers, this tolerates Initialization and Error and reports a single screen
 * for them.
 */
val ActivationUiState.stackSize get() = if (this is ActivationUiState.Data) configViewTypeStackSize else 1

fun ActivationUiState.add(configViewType: ActivationViewContentType): ActivationUiState {
    this as ActivationUiState.Data
    val newStack = this.configViewTypeStack.toMutableList()

    // distinct keeps the first occurrence, so re-adding a screen already on the stack does not
    // move it to the top. For example, [INTRODUCTION, TARIFF_SELECTION] plus INTRODUCTION stays
    // [INTRODUCTION, TARIFF_SELECTION] with size 2.
    newStack.add(configViewType)

    return copy(
        configViewTypeStack = newStack.distinct(),
        configViewTypeStackSize = newStack.distinct().size
    )
}

fun ActivationUiState.pop(): ActivationUiState {
    this as ActivationUiState.Data
    // Popping a one-screen stack leaves an empty stack of size 0, after which lastInStack throws.
    val newStack = this.configViewTypeStack.dropLast(1)

    return copy(
        configViewTypeStack = newStack,
        configViewTypeStackSize = newStack.size
    )
}

fun ActivationUiState.toggleLoading(): ActivationUiState {
    this as ActivationUiState.Data

    // This flips the flag rather than setting it, so every call that turns loading on needs
    // exactly one matching call that turns it off.
    return copy(
        isLoading = !this.isLoading,
    )
}

fun ActivationUiState.setValidations(
    isButtonEnable: Boolean,
    isNameValid: Boolean,
    isIbanValid: Boolean,
    isEmailValid: Boolean
): ActivationUiState {
    this as ActivationUiState.Data

    return copy(
        isButtonEnable = isButtonEnable,
        isNameValid = isNameValid,
        isIbanValid = isIbanValid,
        isEmailValid = isEmailValid
    )
}

/**
 * Changes only the phone flag and keeps isButtonEnable and the other form flags.
 */
fun ActivationUiState.setValidations(isPhoneNumberValid: Boolean): ActivationUiState {
    this as ActivationUiState.Data

    return copy(
        isPhoneNumberValid = isPhoneNumberValid
    )
}

fun ActivationUiState.updateTariff(serviceDetails: ServiceDetailsModel): ActivationUiState {
    this as ActivationUiState.Data

    return copy(
        serviceDetails = serviceDetails
    )
}

fun ActivationUiState.updateDirectDebit(
    reference: String? = null,
    newPaymentMethodRequest: PaymentMethodRequest? = null
): ActivationUiState {
    this as ActivationUiState.Data

    // Calling with no arguments still stores a non-null ChosenPaymentMethodModel built from two
    // nulls.
    return copy(
        paymentMethod = ChosenPaymentMethodModel(
            reference, newPaymentMethodRequest
        )
    )
}

fun ActivationUiState.updateContract(contractModel: ContractModel): ActivationUiState {
    this as ActivationUiState.Data

    return copy(
        contract = contractModel
    )
}

fun ActivationUiState.updatePhoneNumber(phoneNumber: String?): ActivationUiState {
    this as ActivationUiState.Data

    return copy(
        phoneNumber = phoneNumber
    )
}

/**
 * Unchecked cast, valid only when the state is Data.
 */
val ActivationUiState.data: ActivationUiState.Data get() {
    return this as ActivationUiState.Data
}
