/*
 * Passes the iai string to the repository's addAdditive and applies flowOn with the injected
 * dispatcher. Only the upstream repository work moves to that dispatcher, and collection stays in
 * the caller's context.
 */
package com.dorsafen.talrezo.parkingsdk.domain.account.usecase

import com.dorsafen.talrezo.parkingsdk.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AddAdditiveUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRepository: IAccountRepository
) {

    fun execute(iai: String): Flow<Unit> {
        return accountRepository.addAdditive(iai).flowOn(ioDispatcher)
    }
}
