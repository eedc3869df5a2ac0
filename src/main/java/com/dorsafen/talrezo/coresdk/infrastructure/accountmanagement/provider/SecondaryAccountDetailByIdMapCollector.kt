/*
 * Converts each secondary-account API response arriving from upstream into a SecondaryAccountModel
 * through the provider's secondaryAccountMapper. Each result is forwarded to the downstream
 * collector, keeping the order and count of the values.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountDetailByIdMapCollector(
    private val collector: FlowCollector<SecondaryAccountModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<SecondaryAccountApiResponse> {
    override suspend fun emit(value: SecondaryAccountApiResponse) {
        // The mapper is read from the provider on every emit rather than stored, so each value
        // uses whatever the provider exposes at that moment.
        val mapped = provider.secondaryAccountMapper.mapToSecondaryAccountModel(
            value
        )

        collector.emit(mapped)
    }
}
