/*
 * Turns each pass-transaction API response from an upstream flow into a ParkingTransactionModel in
 * two mapper steps, then emits it downstream.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.PassTransactionApiResponse
import kotlinx.coroutines.flow.FlowCollector

class SimulatePassMapCollector<T>(
    private val collector: FlowCollector<ParkingTransactionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The inner call builds an intermediate pass transaction model, and the outer call turns
        // that into the parking transaction that is emitted.
        val model = provider.parkingPassMapper.mapPassToParkingTransactionModel(
            provider.parkingPassMapper.mapToPassTransactionModel(
                value as PassTransactionApiResponse
            )
        )
        collector.emit(model)
    }
}
