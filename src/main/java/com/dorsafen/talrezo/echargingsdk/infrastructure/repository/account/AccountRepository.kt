/*
 * Implements IAccountRepository by delegating addAdditive to AccountProvider, which in turn calls
 * ContractManager. No mapping, caching or error handling is added, so callers receive
 * ContractManager's flow.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.account

import com.dorsafen.talrezo.echargingsdk.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.account.AccountProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class AccountRepository @Inject constructor(
    private val accountProvider: AccountProvider,
) : IAccountRepository {
    override fun addAdditive(iai: String): Flow<Unit> {
        return accountProvider.addAdditive(iai)
    }
}
