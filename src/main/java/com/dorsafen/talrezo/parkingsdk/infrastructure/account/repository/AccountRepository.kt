/*
 * Implements the account repository interface by passing both calls unchanged to the account
 * provider, so domain code never touches the managers behind it.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.account.repository

import com.dorsafen.talrezo.parkingsdk.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.account.provider.AccountProvider

import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val accountProvider: AccountProvider
) : IAccountRepository {

    override fun addAdditive(iai: String) = accountProvider.addAdditive(iai)

    override fun getAccountType() = accountProvider.getAccountType()
}
