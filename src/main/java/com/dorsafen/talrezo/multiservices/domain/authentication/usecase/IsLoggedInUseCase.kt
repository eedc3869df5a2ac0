/*
 * Exposes the repository's logged-in state as a Flow whose upstream runs on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IsLoggedInUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Boolean> {
        // Downstream collection keeps the caller's context, so the collector receives the Boolean
        // on its own dispatcher.
        return authenticationRepository.isLoggedIn().flowOn(ioDispatcher)
    }
}
