/*
 * Wraps a flow of secondary-account API responses so that collectors receive SecondaryAccountModel
 * values instead. Each collect call builds a new SecondaryAccountDetailByIdMapCollector around the
 * caller's collector and collects the upstream with it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountDetailByIdMapFlow(
    private val upstream: Flow<SecondaryAccountApiResponse>,
    private val provider: AccountManagementRemoteProvider,
) : Flow<SecondaryAccountModel> {
    /**
     * Cancellation and upstream exceptions pass through unchanged, because this only delegates to
     * upstream.collect.
     */
    override suspend fun collect(collector: FlowCollector<SecondaryAccountModel>) =
        upstream.collect(
            SecondaryAccountDetailByIdMapCollector(collector, provider)
        )
}
