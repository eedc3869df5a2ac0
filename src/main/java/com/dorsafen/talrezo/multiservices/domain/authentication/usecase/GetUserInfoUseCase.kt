/*
 * Fetches user info from the repository and moves that upstream work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetUserInfoUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<UserEntity> {
        // flowOn affects only the repository's upstream; operators the caller adds after execute()
        // still run in the collector's context.
        return authenticationRepository.getUserInfo().flowOn(ioDispatcher)
    }
}
