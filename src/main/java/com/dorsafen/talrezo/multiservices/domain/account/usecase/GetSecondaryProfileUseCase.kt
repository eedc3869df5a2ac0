/*
 * Fetches one secondary profile by id and moves the repository flow onto ioDispatcher with flowOn.
 * The id is passed on unchecked, so the repository's flow decides what happens with an empty or
 * unknown id.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetSecondaryProfileUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(profileId: String): Flow<SecondaryProfileModel> =
        accountRepository.getSecondaryProfile(profileId).flowOn(ioDispatcher)
}
