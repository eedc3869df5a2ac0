/*
 * Turns each page received from upstream into a PageEntity of ModalitySummaryModel lists by
 * passing it to the provider's modalitiesSummaryMapper. The mapped page is then emitted
 * downstream.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySummaryApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySummaryListMapCollector(
    private val collector: FlowCollector<PageEntity<List<ModalitySummaryModel>>>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<ApiPage<*>> {
    override suspend fun emit(value: ApiPage<*>) {
        // The collector accepts an ApiPage of any item type, and the generic type is erased at
        // runtime. This cast therefore relies on upstream only producing pages whose items are
        // lists of ModalitySummaryApiResponse.
        val mapped = provider.modalitiesSummaryMapper.mapPage(
            value as ApiPage<List<ModalitySummaryApiResponse>>
        )

        collector.emit(mapped)
    }
}
