/*
 * Turns a flow of secondary account API responses into a flow of SecondaryAccountModel by wrapping
 * the given collector in a SecondaryAccountUpdateCollector on each collect call.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountUpdateFlow constructor(
    private val flow: Flow<SecondaryAccountApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<SecondaryAccountModel> {
    override suspend fun collect(collector: FlowCollector<SecondaryAccountModel>) {
        // Collection ends when the upstream completes, and exceptions from the upstream or the
        // mapper propagate out of collect unchanged.
        flow.collect(collector = SecondaryAccountUpdateCollector(collector, provider = provider))
    }
}
