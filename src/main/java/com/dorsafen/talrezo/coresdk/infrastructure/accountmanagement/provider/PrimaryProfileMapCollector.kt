/*
 * Receives primary-profile API responses from an upstream flow and converts each one to a
 * PrimaryProfileModel with the provider's primaryProfileMapper. The result is then re-emitted to
 * the wrapped collector.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryProfileApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrimaryProfileMapCollector(
    private val collector: FlowCollector<PrimaryProfileModel>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<PrimaryProfileApiResponse> {
    override suspend fun emit(value: PrimaryProfileApiResponse) {
        val mapped = provider.primaryProfileMapper.mapToPrimaryProfileModel(
            value
        )

        // If the mapper throws, the exception propagates into the upstream collect, and nothing is
        // sent downstream for that value.
        collector.emit(mapped)
    }
}
