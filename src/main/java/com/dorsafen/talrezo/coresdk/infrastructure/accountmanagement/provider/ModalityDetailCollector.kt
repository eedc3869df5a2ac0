/*
 * Maps each modality response with the provider's modality mapper and forwards the result, keeping
 * upstream order and count.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalityApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ModalityDetailCollector(
    private val downstream: FlowCollector<ModalityModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<ModalityApiResponse> {

    /**
     * Exceptions from the mapper or from downstream travel back to upstream's emit.
     */
    override suspend fun emit(value: ModalityApiResponse) {
        downstream.emit(provider.modalityMapper.mapToModalityModel(value))
    }

}
