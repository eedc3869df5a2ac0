/*
 * Receives account API responses, maps each through the provider's account mapper and hands the
 * resulting AccountModel to the wrapped downstream collector, one value per upstream emission.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountApiResponse

import kotlinx.coroutines.flow.FlowCollector

internal class AccountUpdateCollector<T> constructor(
    private val collector: FlowCollector<AccountModel>,
    private val provider: AccountManagementRemoteProvider
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The compiler does not check T, so a value that is not an AccountApiResponse makes this
        // cast throw ClassCastException and ends collection.
        val response = value as AccountApiResponse
        val model = provider.accountMapper
            .mapToAccountModel(response)
        collector.emit(value = model)
    }
}
