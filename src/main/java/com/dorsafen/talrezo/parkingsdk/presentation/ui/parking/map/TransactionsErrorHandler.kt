/*
 * Forwards a transaction-list failure to the view model's handleError and ignores the collector.
 * transactionsErrorHandler builds one bound to the view model, in the shape of a catch action.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsErrorHandler(
    private val viewModel: ParkingMapViewModel
) : suspend (FlowCollector<List<ParkingTransactionModel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ParkingTransactionModel>>, e: Throwable) {
        viewModel.handleError(e)
    }
}

internal fun ParkingMapViewModel.transactionsErrorHandler() = TransactionsErrorHandler(this)
