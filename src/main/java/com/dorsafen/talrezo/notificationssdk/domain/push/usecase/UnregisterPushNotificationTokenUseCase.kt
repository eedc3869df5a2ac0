/*
 * Exposes push token unregistration as a Flow shifted onto the injected dispatcher, so collectors
 * need not switch threads themselves.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.usecase

import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UnregisterPushNotificationTokenUseCase @Inject constructor(
    private val pushNotificationRepository: IPushNotificationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Unit> {
        // Nothing happens until the returned Flow is collected.
        return pushNotificationRepository.unregister().flowOn(ioDispatcher)
    }

}
