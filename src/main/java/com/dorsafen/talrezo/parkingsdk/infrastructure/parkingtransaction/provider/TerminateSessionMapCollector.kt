/*
 * Maps each session-transaction API response from an upstream flow to a SessionTransactionModel
 * with the provider's sessionMapper and emits it downstream.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse
import kotlinx.coroutines.flow.FlowCollector

class TerminateSessionMapCollector<T>(
    private val collector: FlowCollector<SessionTransactionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a SessionTransactionApiResponse makes the cast throw, which ends
        // the collection with that exception.
        val model = provider.sessionMapper.mapToSessionModel(value as SessionTransactionApiResponse)
        collector.emit(model)
    }
}
