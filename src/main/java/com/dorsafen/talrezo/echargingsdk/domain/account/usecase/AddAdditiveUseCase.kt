/*
 * Forwards an additive request to the account repository and runs the repository's upstream flow
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.account.usecase

import com.dorsafen.talrezo.echargingsdk.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AddAdditiveUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRepository: IAccountRepository
) {

    /**
     * flowOn shifts only the repository flow's work to ioDispatcher, while values are still
     * collected in the caller's context.
     */
    fun execute(iai: String): Flow<Unit> = accountRepository.addAdditive(iai).flowOn(ioDispatcher)
}
