/*
 * Exposes an untyped flow as a flow of license-plate page entities, and nothing is mapped until
 * collect runs.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicensePlatesMapFlow(
    private val flow: Flow<*>,
    private val provider: ParkingTransactionsRemoteProvider
) : Flow<PageEntity<List<String>>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<List<String>>>) {
        // Each call builds a fresh wrapper, so emissions are mapped one by one in upstream order.
        flow.collect(LicensePlatesMapCollector<Any?>(collector, provider))
    }
}
