/*
 * Returns the repository's notification channel data Flow unchanged.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.usecase

import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetChannelDataUseCase @Inject constructor(
    private val pushRepository: IPushNotificationRepository,
) {
    fun execute(): Flow<NotificationChannelDataModel> {
        // There is no flowOn here, so the flow runs in whatever context the caller collects it,
        // unlike the register and clear use cases.
        return pushRepository.getChannelData()
    }
}
