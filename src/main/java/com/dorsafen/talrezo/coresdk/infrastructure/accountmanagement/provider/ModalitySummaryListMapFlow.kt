/*
 * Exposes an upstream flow of star-typed ApiPage values as a flow of pages of modality summaries.
 * Collecting it collects the upstream through a ModalitySummaryListMapCollector, so each page is
 * mapped as it arrives.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySummaryListMapFlow(
    private val upstream: Flow<ApiPage<*>>,
    private val provider: AccountManagementRemoteProvider
) : Flow<PageEntity<List<ModalitySummaryModel>>> {
    /**
     * The expression body returns whatever upstream.collect returns, which is Unit, as the
     * override requires.
     */
    override suspend fun collect(
        collector: FlowCollector<PageEntity<List<ModalitySummaryModel>>>
    ) = upstream.collect(ModalitySummaryListMapCollector(collector, provider))
}
