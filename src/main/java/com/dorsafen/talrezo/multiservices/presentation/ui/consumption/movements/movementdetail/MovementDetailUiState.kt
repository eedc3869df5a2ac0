/*
 * Models three view states: initializing, loaded with a TransactionEntity and flags choosing which
 * info sections appear, or failed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail

import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity

sealed class MovementDetailUiState {
    data object Initializing : MovementDetailUiState()

    data class Data(
        val showVehicleInfo: Boolean,
        val showVehicleOBUInfo: Boolean,
        val showDigitalAccountInfo: Boolean,
        val showPaymentInfo: Boolean,
        val showDiscountInfo: Boolean,
        val showEarnedBalanceInfo: Boolean,
        val showProfileLabel: Boolean,
        val transactionEntity: TransactionEntity,
    ) : MovementDetailUiState()

    /**
     * The cause is nullable, so an Error state can be built without a Throwable.
     */
    data class Error(val error: Throwable?) : MovementDetailUiState()
}
