/*
 * Reads the push notification configuration through the injected repository; execute adds no
 * logic, caching or error handling, so its result and any thrown error come straight from the
 * repository implementation.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository

import javax.inject.Inject

class GetNotificationPushConfigurationUseCase @Inject constructor(
    private val notificationsSdkConfigurationRepository: INotificationsSdkConfigurationRepository,
) {

    fun execute(): NotificationPushConfiguration {
        return notificationsSdkConfigurationRepository.getNotificationPushConfiguration()
    }

}
