/*
 * Models the add-user screen as one of four states: Loading, Data, Success and Error. Only Data
 * carries content: the form sections, the contracts and payment methods offered for selection, and
 * a back stack of sub-screens whose top is the last element. The add and pop extensions rebuild
 * Data through copy and keep viewTypeStackSize equal to the stack's length.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig

sealed class AddUserUiState {
    data object Loading : AddUserUiState()
    /**
     * Data is an immutable snapshot that the view model replaces whole through copy. viewTypeStack
     * and viewTypeStackSize have no defaults, so every construction must supply both and keep them
     * consistent.
     */
    data class Data(
        val isContinueEnabled: Boolean = false,
        val userData: UserData = UserData(),
        val parkingConfig: UserParkingConfig = UserParkingConfig(),
        val electricConfig: UserElectricConfig = UserElectricConfig(),
        val invoicingConfig: UserInvoicingConfig = UserInvoicingConfig(),
        val contracts: List<ContractsEntity> = listOf(
            ContractsEntity(
                contractId = 1234567890L,
                alias = "Contrato Lisboa",
                totalDigitalAccounts = 1,
            ),
            ContractsEntity(
                contractId = 76892884L,
                alias = "Contrato 76892884",
                totalDigitalAccounts = 1,
            ),
        ),
        val paymentMethods: List<PaymentMethodEntity> = listOf(
            PaymentMethodEntity(
                reference = "",
                method = PaymentMethodTypeEntity.OTHER
            ),
            PaymentMethodEntity(
                reference = "123xxxx901",
                method = PaymentMethodTypeEntity.DEBIT_CARD
            ),
            PaymentMethodEntity(
                reference = "PT50 123x xxxx xxxxxxxxx0 01",
                method = PaymentMethodTypeEntity.DIRECT_DEBIT
            ),
        ),
        val viewTypeStack: List<AddUserViewType>,
        val viewTypeStackSize: Int,
    ) : AddUserUiState()

    data object Success : AddUserUiState()
    data object Error : AddUserUiState()
}
