/*
 * Presents a flow of pass API responses as a flow of parking transaction models. Nothing runs
 * until collect, which collects upstream through a fresh CreatePassMapCollector, so each response
 * is mapped and forwarded in order.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.PassTransactionApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreatePassMapFlow(
    private val flow: Flow<PassTransactionApiResponse>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<ParkingTransactionModel> {

    override suspend fun collect(collector: FlowCollector<ParkingTransactionModel>) {
        flow.collect(
            CreatePassMapCollector(
                collector = collector,
                provider = provider
            )
        )
    }
}
