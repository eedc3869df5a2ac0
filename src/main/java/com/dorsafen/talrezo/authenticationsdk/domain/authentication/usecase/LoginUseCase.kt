/*
 * Logs in with credentials by delegating to the repository and moving its upstream work onto
 * ioDispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LoginUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The username and password are forwarded untouched, with no validation here; a failing login
     * surfaces as an exception from the flow when it is collected.
     */
    fun execute(username: String, password: String): Flow<UserSessionEntity> {
        return authenticationRepository.login(username, password)
            .flowOn(ioDispatcher)
    }
}
