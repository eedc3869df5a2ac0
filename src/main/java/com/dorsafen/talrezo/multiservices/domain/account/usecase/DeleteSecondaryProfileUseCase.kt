/*
 * Deletes a secondary profile by id through the repository. flowOn makes the repository flow run
 * on ioDispatcher, while the caller collects the Unit result in its own context.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeleteSecondaryProfileUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(profileId: String): Flow<Unit> =
        accountRepository.deleteSecondaryProfile(profileId).flowOn(ioDispatcher)
}
