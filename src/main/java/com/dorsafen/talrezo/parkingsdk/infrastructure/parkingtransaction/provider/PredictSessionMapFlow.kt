/*
 * Wraps an untyped flow so that collectors receive SessionPredictionModel values, mapped as each
 * element arrives.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PredictSessionMapFlow(
    private val flow: Flow<*>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<SessionPredictionModel> {

    override suspend fun collect(collector: FlowCollector<SessionPredictionModel>) {
        // Upstream completion and errors pass straight through, because only the collector is
        // substituted here.
        flow.collect(PredictSessionMapCollector<Any?>(collector, provider))
    }
}
