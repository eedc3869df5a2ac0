/*
 * Reads the stored session but exposes it only when it matches the requested session kind.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetSessionUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(sessionType: SessionType): Flow<UserSessionEntity?> {
        return authenticationRepository.getSession().map {
            // A null session and a type mismatch both yield null; for example, asking for CLIENT
            // while an ANONYMOUS session is stored emits null, not the anonymous session.
            if (it?.type == sessionType) {
                it
            } else {
                null
            }
        }.flowOn(ioDispatcher)
    }
}
