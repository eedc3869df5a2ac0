/*
 * Starts an anonymous session by passing the repository's anonymous login flow straight through.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AnonymousLoginUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * flowOn makes collection of the repository flow happen on ioDispatcher, while the collector
     * keeps its own context; each emitted session is returned unchanged.
     */
    fun execute(): Flow<UserSessionEntity> {
        return authenticationRepository.anonymousLogin()
            .flowOn(ioDispatcher)
    }
}
