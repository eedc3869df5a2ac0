/*
 * Turns each API page of parking transaction responses into a domain page entity with the
 * provider's page mapper, then emits it. This lets a collector of paged models consume raw API
 * pages.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

import kotlinx.coroutines.flow.FlowCollector

class GetAllSessionsMapCollector<T>(
    private val collector: FlowCollector<PageEntity<List<ParkingTransactionModel>>>,
    private val provider: ParkingTransactionsRemoteProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Generic arguments are erased, so this cast checks only that the value is an ApiPage. The
        // list element types are not verified here.
        val page = value as ApiPage<List<ParkingTransactionApiResponse>>
        val result = provider.parkingTransactionModelPageEntityMapper.mapPage(page)
        collector.emit(result)
    }
}
