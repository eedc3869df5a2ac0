/*
 * Returns the repository's account-type Flow with its upstream shifted onto the injected
 * dispatcher. Downstream operators and collection stay in the caller's coroutine context. Null
 * emissions reach the collector unchanged rather than being filtered.
 */
package com.dorsafen.talrezo.parkingsdk.domain.account.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.parkingsdk.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountTypeUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRepository: IAccountRepository
) {
    fun execute(): Flow<AccountType?> {
        return accountRepository.getAccountType().flowOn(ioDispatcher)
    }
}
