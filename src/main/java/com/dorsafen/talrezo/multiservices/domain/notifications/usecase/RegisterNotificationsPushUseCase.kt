/*
 * Starts a push registration attempt through the repository and moves that flow's upstream work
 * onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RegisterNotificationsPushUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val notificationsRepository: INotificationsRepository
) {
    /**
     * shouldPoll defaults to false, so execute(cacheMode) is the same as execute(cacheMode,
     * false); both values reach tryRegisterPush unchanged.
     */
    fun execute(
        cacheMode: CacheMode,
        shouldPoll: Boolean = false
    ): Flow<Unit> {
        return notificationsRepository.tryRegisterPush(cacheMode, shouldPoll)
            .flowOn(ioDispatcher)
    }
}
