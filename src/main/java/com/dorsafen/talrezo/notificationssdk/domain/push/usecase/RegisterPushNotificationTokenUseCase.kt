/*
 * Starts push token registration through the repository, optionally with a metadata filter, and
 * runs the repository flow upstream on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.usecase

import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RegisterPushNotificationTokenUseCase @Inject constructor(
    private val pushNotificationRepository: IPushNotificationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * With the default null, callers can register without a filter; the value reaches tryRegister
     * unchanged.
     */
    fun execute(metadataFilter: NotificationMetadataFilter? = null): Flow<Unit> {
        return pushNotificationRepository.tryRegister(metadataFilter)
            .flowOn(ioDispatcher)
    }
}
