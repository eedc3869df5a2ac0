/*
 * Contract for account data: a Flow of the account type, which may be null, and addAdditive as a
 * Unit Flow.
 */
package com.dorsafen.talrezo.parkingsdk.domain.account.repository

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import kotlinx.coroutines.flow.Flow

interface IAccountRepository {
    fun getAccountType(): Flow<AccountType?>

    fun addAdditive(iai: String): Flow<Unit>
}
