/*
 * Starts logout through the repository and runs its upstream on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LogoutUseCase @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * alarmReceiverClass defaults to null, so callers without a receiver can call execute() with
     * no arguments; the value is passed to the repository unchanged.
     */
    fun execute(alarmReceiverClass: Class<*>? = null): Flow<Unit> {
        return authenticationRepository.logout(alarmReceiverClass).flowOn(dispatcher)
    }
}
