/*
 * Presents a flow of session API responses as a flow of parking transaction models, mapped lazily.
 * Each collect call collects the upstream once through a new CreateSessionMapCollector and passes
 * every response through in order.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateSessionMapFlow(
    private val flow: Flow<SessionTransactionApiResponse>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<ParkingTransactionModel> {

    override suspend fun collect(collector: FlowCollector<ParkingTransactionModel>) {
        flow.collect(
            CreateSessionMapCollector(
                collector = collector,
                provider = provider
            )
        )
    }
}
