/*
 * Exposes the repository's clearing of push user data as a Flow whose upstream work runs on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.usecase

import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearPushDataUseCase @Inject constructor(
    private val pushNotificationRepository: IPushNotificationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(): Flow<Unit> {
        return pushNotificationRepository
            .clearPushUserData()
            .flowOn(ioDispatcher)
    }
}
