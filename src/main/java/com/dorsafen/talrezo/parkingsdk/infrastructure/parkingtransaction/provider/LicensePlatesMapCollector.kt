/*
 * Maps each untyped page from an upstream flow through the provider's license-plate page mapper
 * and forwards the result to the downstream collector.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import kotlinx.coroutines.flow.FlowCollector

class LicensePlatesMapCollector<T>(
    private val collector: FlowCollector<PageEntity<List<String>>>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not an ApiPage makes this cast throw, which aborts the surrounding
        // collect.
        val page = value as ApiPage<List<String>>
        val mappedPage = provider.parkingLicensePlatesPageEntityMapper.mapPage(page)
        collector.emit(mappedPage)
    }
}
