/*
 * Renames a secondary profile by passing its id and new alias to the repository's
 * updateSecondaryProfileBy, using named arguments so the two strings cannot be swapped. It runs
 * that flow on ioDispatcher through flowOn.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateSecondaryProfileByIdUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(profileId: String, alias: String): Flow<Unit> =
        accountRepository.updateSecondaryProfileBy(
            profileId = profileId,
            alias = alias
        ).flowOn(ioDispatcher)
}
