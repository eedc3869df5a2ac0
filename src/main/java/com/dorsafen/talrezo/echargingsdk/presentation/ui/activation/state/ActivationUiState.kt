package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType

/**
 * Exactly one of these states is current, and only Data carries the loaded models and form flags.
 */
sealed class ActivationUiState {
    data object Initialization : ActivationUiState()

    data object Error : ActivationUiState()

    /**
     * configViewTypeStack starts as only INTRODUCTION, with configViewTypeStackSize 1. Nothing
     * here keeps the two in step, so any copy that pushes or pops a screen must set both. The
     * validity flags and isButtonEnable default to false, so a new Data starts with an invalid
     * form.
     */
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
