/*
 * Forwards an additive request for the given iai to the repository and moves the returned flow's
 * upstream work onto ioDispatcher with flowOn, while the collector stays in its own context.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AddAdditiveUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRepository: IAccountRepository,
) {
    fun execute(iai: String): Flow<Unit> = accountRepository.addAdditive(iai).flowOn(ioDispatcher)
}
