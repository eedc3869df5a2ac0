/*
 * Maps each raw profiles-summary response to its domain model through the provider's account
 * mapper and forwards it downstream, one output per input, in arrival order.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountProfilesSummaryApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AccountProfilesSummaryCollector(
    private val downstream: FlowCollector<AccountProfilesSummaryModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<AccountProfilesSummaryApiResponse> {

    /**
     * If the mapper throws, the downstream emit is skipped and the exception propagates back
     * through upstream's emit.
     */
    override suspend fun emit(value: AccountProfilesSummaryApiResponse) {
        downstream.emit(provider.accountMapper.mapToAccountProfilesSummaryModel(value))
    }
}
