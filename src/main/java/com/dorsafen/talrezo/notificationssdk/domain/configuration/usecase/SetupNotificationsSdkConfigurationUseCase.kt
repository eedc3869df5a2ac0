/*
 * Hands a NotificationsSdkConfiguration straight to the injected repository's setup; the use case
 * keeps no state of its own, so any storage, validation or replacement of an earlier configuration
 * happens in the repository implementation.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository

import javax.inject.Inject

class SetupNotificationsSdkConfigurationUseCase @Inject constructor(
    private val notificationsSdkConfigurationRepository: INotificationsSdkConfigurationRepository,
) {

    fun execute(notificationsSdkConfiguration: NotificationsSdkConfiguration) {
        notificationsSdkConfigurationRepository.setup(notificationsSdkConfiguration)
    }

}
