/*
 * Converts each account-summary response into its domain model with the provider's account mapper
 * and emits it to the wrapped collector, keeping upstream order and count.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountSummaryApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AccountSummaryCollector(
    private val downstream: FlowCollector<AccountSummaryModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<AccountSummaryApiResponse> {

    /**
     * Mapping runs in the emitting coroutine, before downstream sees the value.
     */
    override suspend fun emit(value: AccountSummaryApiResponse) {
        downstream.emit(provider.accountMapper.mapToAccountSummaryModel(value))
    }

}
