/*
 * Wraps a flow of subscription-info responses as a cold flow of models, attaching a fresh mapping
 * collector that forwards to the caller on each collect.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySubscriptionInfoFlow(
    private val upstream: Flow<ModalitySubscriptionInfoApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<ModalitySubscriptionInfoModel> {

    /**
     * Suspends for the whole upstream collection; cancellation or any exception in the chain ends
     * it for this caller.
     */
    override suspend fun collect(collector: FlowCollector<ModalitySubscriptionInfoModel>) {
        upstream.collect(
            ModalitySubscriptionInfoCollector(
                downstream = collector,
                provider = provider
            )
        )
    }
}
