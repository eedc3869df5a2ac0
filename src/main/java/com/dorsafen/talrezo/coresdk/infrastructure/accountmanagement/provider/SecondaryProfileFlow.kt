/*
 * Wraps a flow of secondary profile API responses so that collectors receive SecondaryProfileModel
 * values, with each response mapped through a SecondaryProfileCollector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryProfileApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryProfileFlow constructor(
    private val flow: Flow<SecondaryProfileApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<SecondaryProfileModel> {
    override suspend fun collect(collector: FlowCollector<SecondaryProfileModel>) {
        // Each collect call builds its own collector, so concurrent collections share no state
        // beyond the provider.
        flow.collect(collector = SecondaryProfileCollector(collector, provider = provider))
    }
}
