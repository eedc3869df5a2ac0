/*
 * Maps each secondary account API response into a SecondaryAccountModel through the provider's
 * secondary account mapper and passes it to the wrapped collector, suspending until that
 * downstream emit returns.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryAccountUpdateCollector<T> constructor(
    private val collector: FlowCollector<SecondaryAccountModel>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other element type makes this cast throw ClassCastException.
        val response = value as SecondaryAccountApiResponse
        val model = provider.secondaryAccountMapper
            .mapToSecondaryAccountModel(response)
        collector.emit(value = model)
    }
}
