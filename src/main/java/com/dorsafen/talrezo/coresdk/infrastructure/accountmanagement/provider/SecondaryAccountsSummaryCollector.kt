/*
 * Unwraps each API page of secondary account summaries, maps its item list through the provider's
 * summary mapper and emits the mapped list downstream, so one page yields one list emission.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountSummaryApiResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountsSummaryCollector<T> constructor(
    private val collector: FlowCollector<List<SecondaryAccountSummaryModel>>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Generic arguments are erased, so this cast checks only that the value is an ApiPage, not
        // the type of its items.
        val page = value as ApiPage<List<SecondaryAccountSummaryApiResponse>>
        val model = provider.secondaryAccountSummaryMapper
            .mapToSecondaryAccountSummaryModel(
                page.items
            )
        collector.emit(value = model)
    }
}
