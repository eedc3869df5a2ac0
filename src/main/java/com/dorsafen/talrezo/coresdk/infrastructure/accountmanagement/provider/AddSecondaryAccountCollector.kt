/*
 * Bridges secondary-account responses to domain models: each value goes through the provider's
 * secondary-account mapper, not the account mapper, and the result is passed downstream.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AddSecondaryAccountCollector(
    private val downstream: FlowCollector<SecondaryAccountModel>,
    private val provider: AccountManagementRemoteProvider,
) : FlowCollector<SecondaryAccountApiResponse> {

    /**
     * There is one downstream emission per upstream value, and a mapping failure stops that
     * emission.
     */
    override suspend fun emit(value: SecondaryAccountApiResponse) {
        downstream.emit(provider.secondaryAccountMapper.mapToSecondaryAccountModel(value))
    }
}
