/*
 * Passes through the repository's user info flow, which may emit null, and runs it on
 * ioDispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetUserInfoUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * No filtering or mapping happens here, so null emissions and repository errors reach the
     * collector unchanged.
     */
    fun execute(): Flow<UserInfoEntity?> {
        return authenticationRepository.getUserInfo()
            .flowOn(ioDispatcher)
    }
}
