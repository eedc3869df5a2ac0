/*
 * Adapts a collector of ModalitySubscriptionInfoDetailModel so it can receive API responses
 * instead. Each response is converted by the provider's modalitySubscriptionInfoDetailMapper and
 * passed straight on, one model out for each response in.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoDetailApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySubscriptionInfoByIdMapCollector(
    private val collector: FlowCollector<ModalitySubscriptionInfoDetailModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<ModalitySubscriptionInfoDetailApiResponse> {
    override suspend fun emit(value: ModalitySubscriptionInfoDetailApiResponse) {
        val mapped = provider.modalitySubscriptionInfoDetailMapper.mapToModalitySubscriptionInfoDetailModel(
            value
        )

        // Emitting only after mapping means an exception from the mapper reaches the upstream
        // collect, and nothing is sent downstream for that value.
        collector.emit(mapped)
    }
}
