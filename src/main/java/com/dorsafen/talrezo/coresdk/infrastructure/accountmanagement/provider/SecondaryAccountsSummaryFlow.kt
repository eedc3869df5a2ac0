/*
 * Presents a flow of ApiPage values as a flow of secondary account summary lists, one list per
 * page, by collecting the upstream through a SecondaryAccountsSummaryCollector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountsSummaryFlow constructor(
    private val flow: Flow<ApiPage<*>>,
    private val provider: AccountManagementRemoteProvider
) : Flow<List<SecondaryAccountSummaryModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<SecondaryAccountSummaryModel>>
    ) {
        flow.collect(collector = SecondaryAccountsSummaryCollector(collector, provider = provider))
    }
}
