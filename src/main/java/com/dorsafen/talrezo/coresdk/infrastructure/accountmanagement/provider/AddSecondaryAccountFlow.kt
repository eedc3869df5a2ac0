/*
 * Presents a flow of secondary-account responses as a flow of models, delegating the per-value
 * work to a new collector created on every collect call.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddSecondaryAccountFlow(
    private val upstream: Flow<SecondaryAccountApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<SecondaryAccountModel> {

    /**
     * This block body returns Unit, which behaves the same as the expression bodies in the sibling
     * flows; it suspends until upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<SecondaryAccountModel>) {
        upstream.collect(
            AddSecondaryAccountCollector(
                downstream = collector,
                provider = provider
            )
        )
    }
}
