/*
 * Presents an upstream flow of subscription-info API responses as a flow of domain models. The
 * wrapper does no work until collect is called, and each collect starts its own upstream
 * collection through a new ModalitySubscriptionInfoByIdMapCollector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoDetailApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySubscriptionInfoByIdMapFlow(
    private val upstream: Flow<ModalitySubscriptionInfoDetailApiResponse>,
    private val provider: AccountManagementRemoteProvider,
) : Flow<ModalitySubscriptionInfoDetailModel> {
    override suspend fun collect(collector: FlowCollector<ModalitySubscriptionInfoDetailModel>) {
        upstream.collect(ModalitySubscriptionInfoByIdMapCollector(collector, provider))
    }
}
