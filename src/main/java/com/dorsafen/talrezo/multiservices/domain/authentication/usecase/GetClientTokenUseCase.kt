/*
 * Forwards to the repository's getClientToken and returns its Flow of nullable token strings
 * untouched, without switching dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetClientTokenUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository
) {
    fun execute(): Flow<String?> {
        return authenticationRepository.getClientToken()
    }
}
