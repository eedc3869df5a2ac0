/*
 * Wraps a flow of account-summary responses so collectors receive mapped models; the flow is cold,
 * so each collect call collects upstream again from the start.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountSummaryApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountSummaryFlow(
    private val upstream: Flow<AccountSummaryApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<AccountSummaryModel> {
    /**
     * Returns once upstream finishes; a failure anywhere in the chain ends collection with that
     * exception.
     */
    override suspend fun collect(collector: FlowCollector<AccountSummaryModel>) =
        upstream.collect(
            collector = AccountSummaryCollector(
                downstream = collector,
                provider = provider
            )
        )
}
