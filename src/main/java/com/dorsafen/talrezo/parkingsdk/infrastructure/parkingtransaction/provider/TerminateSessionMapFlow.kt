/*
 * Exposes an untyped flow as a flow of SessionTransactionModel by routing its emissions through
 * TerminateSessionMapCollector.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminateSessionMapFlow(
    private val flow: Flow<*>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<SessionTransactionModel> {

    override suspend fun collect(collector: FlowCollector<SessionTransactionModel>) {
        // Suspends until the upstream completes, and this code adds no buffering between upstream
        // emissions and mapping.
        flow.collect(TerminateSessionMapCollector<Any?>(collector, provider))
    }
}
