/*
 * Ends the current session through the repository and runs that work on ioDispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LogoutUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn affects only the upstream repository flow; the collector's own context is left
     * unchanged.
     */
    fun execute(): Flow<Unit> {
        return authenticationRepository.logout()
            .flowOn(ioDispatcher)
    }
}
