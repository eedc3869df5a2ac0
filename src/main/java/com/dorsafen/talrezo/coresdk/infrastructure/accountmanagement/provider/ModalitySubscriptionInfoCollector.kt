/*
 * Converts each modality subscription-info response through the provider's subscription-info
 * mapper and emits the model downstream, one for one.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ModalitySubscriptionInfoCollector(
    private val downstream: FlowCollector<ModalitySubscriptionInfoModel>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<ModalitySubscriptionInfoApiResponse> {
    /**
     * The mapper is read from the provider for every value; a failure prevents the downstream emit
     * and propagates upward.
     */
    override suspend fun emit(value: ModalitySubscriptionInfoApiResponse) {
        downstream.emit(provider.modalitySubscriptionInfoMapper.mapToModalitySubscriptionInfoModel(value))
    }
}
