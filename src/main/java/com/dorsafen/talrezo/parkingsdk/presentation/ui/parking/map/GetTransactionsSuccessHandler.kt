/*
 * Splits each emitted transaction list by its expired flag and stores both parts in the view model
 * state. transactionsCollector exposes the handler's emit as a function.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateStateWithTransactions

import kotlinx.coroutines.flow.FlowCollector

internal class GetTransactionsSuccessHandler(
    private val viewModel: ParkingMapViewModel
) : FlowCollector<List<ParkingTransactionModel>> {
    override suspend fun emit(value: List<ParkingTransactionModel>) {
        val transactions = value
        // Each transaction lands in exactly one list. With three transactions and one expired,
        // active holds two and expired holds one. An empty input still updates the state with two
        // empty lists.
        val activeTransactions = transactions.filter { !it.expired }
        val expiredTransactions = transactions.filter { it.expired }
        viewModel.updateState(
            viewModel.currentState.updateStateWithTransactions(
                activeTransactions,
                expiredTransactions
            )
        )
    }
}

internal fun ParkingMapViewModel.transactionsCollector() = GetTransactionsSuccessHandler(this)::emit
