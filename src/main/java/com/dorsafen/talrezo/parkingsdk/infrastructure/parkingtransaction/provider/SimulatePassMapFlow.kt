/*
 * Presents an untyped flow of pass responses as a flow of ParkingTransactionModel, mapping each
 * element only when it is collected.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimulatePassMapFlow(
    private val flow: Flow<*>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<ParkingTransactionModel> {

    override suspend fun collect(collector: FlowCollector<ParkingTransactionModel>) {
        // Collecting twice collects the upstream twice, because no results are cached here.
        flow.collect(SimulatePassMapCollector<Any?>(collector, provider))
    }
}
