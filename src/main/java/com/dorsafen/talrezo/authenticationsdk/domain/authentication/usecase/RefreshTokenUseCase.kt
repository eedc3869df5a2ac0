/*
 * Requests a refreshed session from the repository and runs the upstream on ioDispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RefreshTokenUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * This follows the same pattern as the other use cases; the emitted UserSessionEntity is
     * whatever the repository returns, unchanged.
     */
    fun execute(): Flow<UserSessionEntity> =
        authenticationRepository.refreshToken()
            .flowOn(ioDispatcher)
}
