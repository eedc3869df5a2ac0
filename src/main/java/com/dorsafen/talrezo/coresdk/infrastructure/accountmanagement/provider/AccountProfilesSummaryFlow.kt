/*
 * Exposes a flow of profiles-summary responses as a flow of domain models; nothing runs until
 * collect is called, and each collection builds a fresh collector bound to that caller.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountProfilesSummaryApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountProfilesSummaryFlow(
    private val upstream: Flow<AccountProfilesSummaryApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<AccountProfilesSummaryModel> {

    /**
     * Suspends until upstream completes, so upstream errors and mapper errors both reach whoever
     * called collect.
     */
    override suspend fun collect(collector: FlowCollector<AccountProfilesSummaryModel>) =
        upstream.collect(
            collector = AccountProfilesSummaryCollector(
                downstream = collector,
                provider = provider
            )
        )
}
