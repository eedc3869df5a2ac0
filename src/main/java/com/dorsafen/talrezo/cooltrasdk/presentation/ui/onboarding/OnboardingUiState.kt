/*
 * Represents the onboarding screen as one of three states: initializing, loaded data, or error.
 * The data state carries the account summary, the user's choices, validation flags and a stack of
 * view content types, which starts with only the introduction.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

sealed class OnboardingUiState {

    data object Initialization : OnboardingUiState()

    /**
     * Only accountSummary and paymentMethods lack defaults, so both must be supplied. Otherwise it
     * starts with a CC document type, an empty photo map, no contract or payment choice, an
     * enabled next button and false validity flags. The stack-size field defaults to 1, matching
     * the one-entry default stack.
     */
    data class Data(
        val accountSummary: AccountSummaryModel,
        val idDocumentType: IdDocumentType = IdDocumentType.CC,
        val photoIds: HashMap<String, String> = hashMapOf(),
        val contract: ContractModel? = null,
        val paymentMethod: ChosenPaymentMethodModel? = null,
        val iban: String? = null,
        val paymentMethods: List<PaymentMethodModel>,
        val isNextButtonEnable: Boolean = true,
        val isPhotoPreviewAvailable: Boolean = false,
        val isNameValid: Boolean = false,
        val isIbanValid: Boolean = false,
        val isEmailValid: Boolean = false,
        val isLoading: Boolean = false,
        val isSubmitError: Boolean = false,
        val configViewTypeStack: List<OnboardingViewContentType> = listOf(OnboardingViewContentType.INTRODUCTION),
        val configViewTypeStackSize: Int = 1
    ) : OnboardingUiState()

    data object Error : OnboardingUiState()

}
