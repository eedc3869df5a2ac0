/*
 * Adapts a flow of modality responses into a flow of modality models; no work starts until
 * collect, and each collection gets its own collector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalityApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalityDetailFlow(
    private val upstream: Flow<ModalityApiResponse>,
    private val provider: AccountManagementRemoteProvider
) : Flow<ModalityModel> {
    /**
     * Completes when upstream completes; an error from upstream, the mapper or the downstream
     * collector ends it.
     */
    override suspend fun collect(collector: FlowCollector<ModalityModel>) =
        upstream.collect(
            collector = ModalityDetailCollector(
                downstream = collector,
                provider = provider
            )
        )
}
