/*
 * Exposes an upstream flow of account API responses as a flow of AccountModel by collecting it
 * through an AccountUpdateCollector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUpdateFlow constructor(
    private val flow: Flow<AccountApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<AccountModel> {
    override suspend fun collect(collector: FlowCollector<AccountModel>) {
        // Each call builds a fresh collector and collects the upstream anew; an exception from
        // mapping or from the downstream emit propagates out of collect.
        flow.collect(collector = AccountUpdateCollector(collector, provider = provider))
    }
}
