/*
 * Adapts a flow of API pages into a flow of page entities of parking transaction models. Collect
 * puts the given collector behind a new GetAllSessionsMapCollector and collects upstream, so pages
 * are mapped one at a time in upstream order.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetAllSessionsMapFlow(
    private val flow: Flow<ApiPage<List<ParkingTransactionApiResponse>>>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<PageEntity<List<ParkingTransactionModel>>> {

    /**
     * Suspends until the upstream completes. An upstream or mapping exception ends collection and
     * propagates to the caller.
     */
    override suspend fun collect(collector: FlowCollector<PageEntity<List<ParkingTransactionModel>>>) {
        flow.collect(
            GetAllSessionsMapCollector(
                collector = collector,
                provider = provider
            )
        )
    }
}
