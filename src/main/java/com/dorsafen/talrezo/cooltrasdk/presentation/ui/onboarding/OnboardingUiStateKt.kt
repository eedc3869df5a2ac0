/*
 * Extension functions that derive an onboarding screen's flags and produce the next immutable
 * state from a previous one. Every function reads and copies the Data variant through the data
 * cast. Screens are tracked as a back stack: add pushes a screen and pop drops the top one, and
 * each stores the list size next to the list. The validity flags that updateNewDirectDebit stores
 * are read again by add to decide whether a payment screen may enable the next button.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.commons.core.presentation.matchesIbanStandardPattern
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.model.PhotoType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel

val OnboardingUiState.stackSize: Int
    get() = data.configViewTypeStackSize

/**
 * Throws NoSuchElementException when the stack is empty.
 */
val OnboardingUiState.lastInStack: OnboardingViewContentType
    get() = data.configViewTypeStack.last()

/**
 * True only when there are no payment methods to offer and none has been chosen yet.
 */
fun OnboardingUiState.showDirectDebitForm(): Boolean = with(data) {
    paymentMethods.isEmpty() && paymentMethod == null
}


fun OnboardingUiState.showAssociateInfo(): Boolean = with(data) {
    paymentMethods.size > 1 && paymentMethod == null
}


/**
 * The next button is enabled only when an existing payment method, identified by its reference,
 * was already chosen; a new direct debit has a null reference.
 */
fun OnboardingUiState.updateContract(contractModel: ContractModel): OnboardingUiState = with(data) {
    this.copy(
        isNextButtonEnable = paymentMethod?.reference != null,
        contract = contractModel
    )
}

/**
 * A null emailDebitWarning counts as enabled. For example, with a null warning and an
 * amountThreshold of 0, onboarding stays blocked; with the warning false, the same threshold
 * passes.
 */
fun OnboardingUiState.updateNewDirectDebit(newPaymentMethodRequest: PaymentMethodRequest): OnboardingUiState = with(data) {
    val isEmailDebitWarning =
        newPaymentMethodRequest.emailDebitWarning == null || newPaymentMethodRequest.emailDebitWarning == true

    val isAmountThresholdValid = newPaymentMethodRequest.amountThreshold.let { it == null || it > 0L }

    val (isNameValid, isIbanValid, isEmailValid) = Triple(
        newPaymentMethodRequest.ownerName.isNotEmpty(),
        newPaymentMethodRequest.iban?.matchesIbanStandardPattern() == true,
        newPaymentMethodRequest.email.matchesEmailPattern()
    )

    // With the debit warning enabled, a non-positive threshold blocks the onboarding
    val isOnboardingEnable =
        (!isEmailDebitWarning || isAmountThresholdValid) && isNameValid && isIbanValid && isEmailValid

    // The reference is cleared, so later checks that require a reference fail until an existing
    // method is picked.
    this.copy(
        paymentMethod = ChosenPaymentMethodModel(reference = null, newPaymentMethod = newPaymentMethodRequest),
        isNextButtonEnable = isOnboardingEnable,
        isIbanValid = isIbanValid,
        isNameValid = isNameValid,
        isEmailValid = isEmailValid
    )
}

fun OnboardingUiState.updateDirectDebit(reference: String, iban: String): OnboardingUiState =
    with(data) {
        val isOnboardingEnable = contract != null
        this.copy(
            paymentMethod = ChosenPaymentMethodModel(reference = reference, newPaymentMethod = null),
            iban = iban,
            isNextButtonEnable = isOnboardingEnable
        )
    }

/**
 * isDirectDebit repeats the threshold rule from updateNewDirectDebit. It uses the request stored
 * in paymentMethod together with the validity flags saved at that time.
 */
fun OnboardingUiState.add(configViewType: OnboardingViewContentType): OnboardingUiState = with(data) {
    val isEmailWarning = paymentMethod?.newPaymentMethod?.emailDebitWarning != false

    val amountThreshold = paymentMethod?.newPaymentMethod?.amountThreshold
    val isAmountThreshold = amountThreshold == null || amountThreshold > 0L

    val isDirectDebit = !isEmailWarning || isAmountThreshold

    val stack = configViewTypeStack.toMutableList()
    stack.add(configViewType)
    // distinct keeps the first occurrence, so re-adding a screen already on the stack leaves it in
    // its earlier place. For example, [A, B] plus A gives [A, B].
    val uniqueStack = stack.distinct()

    // Payment screens only enable the onboarding when the new direct debit is valid
    // or an existing payment method was chosen for the contract
    val isOnboardingEnable =
        if ((configViewType == OnboardingViewContentType.DIRECT_DEBIT_FORM || configViewType == OnboardingViewContentType.ASSOCIATE_INFO) &&
            !(isDirectDebit && isNameValid && isIbanValid && isEmailValid)
        ) {
            // When the new direct debit is invalid, the screen can still proceed if a contract
            // exists and an existing method with a reference was chosen.
            contract != null && paymentMethod?.reference != null
        } else {
            true
        }

    copy(
        configViewTypeStack = uniqueStack,
        configViewTypeStackSize = uniqueStack.size,
        isNextButtonEnable = isOnboardingEnable,
        isLoading = false
    )
}

fun OnboardingUiState.updateIdDocumentType(idDocumentType: IdDocumentType): OnboardingUiState = with(data) {
    this.copy(
        idDocumentType = idDocumentType
    )
}

fun OnboardingUiState.setPhotoPreviewAvailable(isAvailable: Boolean): OnboardingUiState = with(data) {
    this.copy(
        isPhotoPreviewAvailable = isAvailable
    )
}

fun OnboardingUiState.updatePhotoIds(photoType: PhotoType, id: String): OnboardingUiState = with(data) {
    // photoIds is written in place, keyed by the photo type's prefix, and is not replaced through
    // copy.
    photoIds[photoType.prefix] = id
    this.copy(
        isPhotoPreviewAvailable = false,
        isLoading = false,
        isSubmitError = false,
    )
}

fun OnboardingUiState.pop(): OnboardingUiState = with(data) {
    // On an empty stack dropLast returns an empty list, so the size becomes 0.
    val stack = configViewTypeStack.dropLast(1)
    copy(
        configViewTypeStack = stack,
        configViewTypeStackSize = stack.size,
        isNextButtonEnable = true
    )
}

fun OnboardingUiState.setSubmitError(): OnboardingUiState = with(data) {
    copy(
        isLoading = false,
        isSubmitError = true,
    )
}

fun OnboardingUiState.setLoading(): OnboardingUiState = with(data) {
    copy(
        isLoading = true,
        isSubmitError = false,
    )
}

/**
 * Throws ClassCastException for any state other than Data.
 */
val OnboardingUiState.data: OnboardingUiState.Data
    get() = this as OnboardingUiState.Data
