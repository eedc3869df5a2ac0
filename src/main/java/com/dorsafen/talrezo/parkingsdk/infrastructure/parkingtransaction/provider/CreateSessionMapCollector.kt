/*
 * Lets a parking-transaction collector accept session API responses. Each value is cast, turned
 * into a session model and then into a transaction model by the provider's session mapper, and
 * emitted downstream.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse

import kotlinx.coroutines.flow.FlowCollector

class CreateSessionMapCollector<T>(
    private val collector: FlowCollector<ParkingTransactionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This is a checked cast, so a value of another type throws ClassCastException.
        val response = value as SessionTransactionApiResponse
        val sessionModel = provider.sessionMapper.mapToSessionModel(response)
        val transactionModel = provider.sessionMapper.mapSessionToParkingTransactionModel(sessionModel)
        collector.emit(transactionModel)
    }
}
