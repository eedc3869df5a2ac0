/*
 * Maps each secondary profile API response to a SecondaryProfileModel with the provider's
 * secondary profile mapper and emits it to the wrapped collector, one value per upstream emission.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryProfileApiResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryProfileCollector<T> constructor(
    private val collector: FlowCollector<SecondaryProfileModel>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type makes this cast throw ClassCastException and ends collection.
        val response = value as SecondaryProfileApiResponse
        val model = provider.secondaryProfileMapper
            .mapToSecondaryProfileModel(response)
        collector.emit(value = model)
    }
}
