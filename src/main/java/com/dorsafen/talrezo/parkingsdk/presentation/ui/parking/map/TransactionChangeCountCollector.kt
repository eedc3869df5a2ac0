/*
 * Stores every emitted count as the transaction history count, applied to the view model's current
 * state at that moment. transactionChangeCountCollector builds a new collector per call.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateTransactionHistoryCount

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionChangeCountCollector(
    private val viewModel: ParkingMapViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.updateState(viewModel.currentState.updateTransactionHistoryCount(value))
    }
}

internal fun ParkingMapViewModel.transactionChangeCountCollector() = TransactionChangeCountCollector(this)
