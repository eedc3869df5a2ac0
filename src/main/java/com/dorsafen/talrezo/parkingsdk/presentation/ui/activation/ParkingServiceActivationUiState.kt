/*
 * Models the states of the parking service activation screen as a sealed hierarchy. Four object
 * cases carry no data, and the Data case holds the form's contract and payment method lists, the
 * current selections, the validity flags and the loading and continue-button flags.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

/**
 * Being sealed, a when over this class can cover all five cases without an else branch.
 */
sealed class ParkingServiceActivationUiState {
    data object Initializing : ParkingServiceActivationUiState()
    data object Error : ParkingServiceActivationUiState()
    data object ActivationError : ParkingServiceActivationUiState()
    data object Success : ParkingServiceActivationUiState()
    /**
     * A default Data is an empty form: nothing selected, contract and payment method invalid,
     * phone number counted valid, and the continue button off.
     */
    data class Data(
        val contracts: List<ContractModel> = emptyList(),
        val paymentMethods: List<PaymentMethodModel> = emptyList(),
        val contractId: Long? = null,
        val paymentMethod: PaymentMethodModel? = null,
        val phoneNumber: String? = null,
        val isLoading: Boolean = false,
        val isValidContract: Boolean = false,
        val isValidPaymentMethod: Boolean = false,
        val isValidPhoneNumber: Boolean = true,
        val enableContinueButton: Boolean = false,
        val shouldPopOnComplete: Boolean = true,
    ) : ParkingServiceActivationUiState()
}
