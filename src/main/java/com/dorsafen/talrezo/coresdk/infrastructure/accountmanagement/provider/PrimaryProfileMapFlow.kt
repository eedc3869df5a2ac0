/*
 * Maps a flow of primary-profile API responses into a flow of PrimaryProfileModel values. Per-item
 * conversion is delegated to PrimaryProfileMapCollector, and the provider is held here only to
 * pass to that collector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryProfileApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrimaryProfileMapFlow(
    private val upstream: Flow<PrimaryProfileApiResponse>,
    private val provider: AccountManagementRemoteProvider
): Flow<PrimaryProfileModel> {
    override suspend fun collect(collector: FlowCollector<PrimaryProfileModel>) =
        upstream.collect(PrimaryProfileMapCollector(collector, provider))
}
