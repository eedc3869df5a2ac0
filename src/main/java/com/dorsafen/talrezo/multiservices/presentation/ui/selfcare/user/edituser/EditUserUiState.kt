/*
 * Describes what the edit-user screen shows: either a loading state or a `Data` snapshot holding
 * the user's profile, parking, electric and invoicing settings, the lists of contracts and payment
 * methods to choose from, and a stack of open views. The view model keeps one of these in a state
 * flow and swaps it for modified copies, so every field is read-only and changes arrive only
 * through `copy`.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserVehicleAuthorizationType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig

/**
 * Extensions in the same package cast any instance to `Data`, so code that calls `add`, `pop` or
 * `data` on `Loading` throws a `ClassCastException`.
 */
sealed class EditUserUiState {

    data object Loading: EditUserUiState()

    /**
     * `viewTypeStack` and `viewTypeStackSize` have no defaults and must be passed in. The stack
     * helpers keep the size equal to the list length. The last entry is the view currently shown.
     */
    data class Data(
        val isContinueEnabled: Boolean = false,
        val userData: UserData = UserData(
            name = "Rita Alves",
            email = "rita.alves@mail.example"
        ),
        val parkingConfig: UserParkingConfig = UserParkingConfig(
            transactionsPeriod = UserTransactionPeriod.ALWAYS,
            vehicleAuthorizationType = UserVehicleAuthorizationType.VIA_VERDE
        ),
        val electricConfig: UserElectricConfig = UserElectricConfig(),
        val invoicingConfig: UserInvoicingConfig = UserInvoicingConfig(
            contract = ContractsEntity(
                contractId = 1234567890,
                alias = "Contrato Lisboa",
                totalDigitalAccounts = 1
            ),
            paymentMethod = PaymentMethodEntity(
                reference = "123xxxx901",
                method = PaymentMethodTypeEntity.DEBIT_CARD
            )
        ),
        val contracts: List<ContractsEntity> = listOf(
            ContractsEntity(1234567890, "Contrato Lisboa", 1),
            ContractsEntity(76892884, "Contrato 76892884", 1)
        ),
        val paymentMethods: List<PaymentMethodEntity> = listOf(
            PaymentMethodEntity(
                reference = "123xxxx901",
                method = PaymentMethodTypeEntity.DEBIT_CARD
            ),
            PaymentMethodEntity(
                reference = "PT50 123x xxxx xxxxxxxxx0 01",
                method = PaymentMethodTypeEntity.DIRECT_DEBIT
            )
        ),
        val viewTypeStack: List<EditUserViewType>,
        val viewTypeStackSize: Int
    ): EditUserUiState()
}
