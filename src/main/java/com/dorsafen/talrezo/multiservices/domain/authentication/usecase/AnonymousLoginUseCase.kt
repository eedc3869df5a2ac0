/*
 * Forwards anonymous login to the injected repository and returns its Flow as is; no flowOn is
 * applied, so upstream runs in the collector's context unless the repository changes it.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AnonymousLoginUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository
) {
    fun execute(): Flow<UserSessionEntity> {
        return authenticationRepository.anonymousLogin()
    }
}
