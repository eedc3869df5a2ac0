/*
 * Converts each session API response that reaches this collector into a parking transaction model.
 * It goes from response to session model to transaction model through the provider's session
 * mapper, then emits the result downstream.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse

import kotlinx.coroutines.flow.FlowCollector

class ExtendSessionMapCollector<T>(
    private val collector: FlowCollector<ParkingTransactionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a SessionTransactionApiResponse fails here with ClassCastException.
        val response = value as SessionTransactionApiResponse
        val sessionModel = provider.sessionMapper.mapToSessionModel(response)
        val transactionModel = provider.sessionMapper.mapSessionToParkingTransactionModel(sessionModel)
        collector.emit(transactionModel)
    }
}
