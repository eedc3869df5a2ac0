/*
 * Turns each session-prediction API response from an upstream flow into a SessionPredictionModel
 * with the provider's sessionMapper, then passes it to the downstream collector.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionPredictionApiResponse
import kotlinx.coroutines.flow.FlowCollector

class PredictSessionMapCollector<T>(
    private val collector: FlowCollector<SessionPredictionModel>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type makes this cast throw and stops the collection.
        val model = provider.sessionMapper.mapToSessionPredictionModel(value as SessionPredictionApiResponse)
        collector.emit(model)
    }
}
