/*
 * Returns the repository's client session Flow unchanged; a null emission passes straight through,
 * and with no flowOn the upstream runs in the collector's coroutine context.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.model.TokenEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetClientSessionUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository
) {
    fun execute(): Flow<TokenEntity?> {
        return authenticationRepository.getClientSession()
    }
}
