/*
 * Adapts a downstream collector of parking transactions so it can receive pass API responses. Each
 * value is cast, mapped in two steps by the provider's pass mapper, and then forwarded.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.PassTransactionApiResponse

import kotlinx.coroutines.flow.FlowCollector

class CreatePassMapCollector<T>(
    private val collector: FlowCollector<ParkingTransactionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is checked at runtime, so a value of any other type throws ClassCastException
        // here.
        val response = value as PassTransactionApiResponse
        val passModel = provider.parkingPassMapper.mapToPassTransactionModel(response)
        val transactionModel = provider.parkingPassMapper.mapPassToParkingTransactionModel(passModel)
        collector.emit(transactionModel)
    }
}
