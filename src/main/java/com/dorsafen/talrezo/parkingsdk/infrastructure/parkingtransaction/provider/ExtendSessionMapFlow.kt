/*
 * Exposes a flow of session API responses as parking transaction models. Collecting it collects
 * the upstream once through a new ExtendSessionMapCollector, so mapping happens per element and
 * upstream errors reach the caller unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExtendSessionMapFlow(
    private val flow: Flow<SessionTransactionApiResponse>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<ParkingTransactionModel> {

    override suspend fun collect(collector: FlowCollector<ParkingTransactionModel>) {
        flow.collect(
            ExtendSessionMapCollector(
                collector = collector,
                provider = provider
            )
        )
    }
}
