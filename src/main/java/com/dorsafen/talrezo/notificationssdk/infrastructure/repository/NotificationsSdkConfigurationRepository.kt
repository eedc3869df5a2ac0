/*
 * Stores the SDK configuration through NotificationsSdkConfigurationProvider and reads the push
 * part back from it. Both calls go straight to the provider, and this class adds no logic of its
 * own.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository

import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import javax.inject.Inject

class NotificationsSdkConfigurationRepository @Inject constructor(
    private val notificationsSdkConfigurationProvider: NotificationsSdkConfigurationProvider
) : INotificationsSdkConfigurationRepository {

    /**
     * Passes the whole configuration object through as it is, so any checking or storing happens
     * in the provider.
     */
    override fun setup(notificationsSdkConfiguration: NotificationsSdkConfiguration) {
        notificationsSdkConfigurationProvider.setup(notificationsSdkConfiguration)
    }

    /**
     * Only the push part of the configuration is exposed here, taken directly from the provider.
     */
    override fun getNotificationPushConfiguration(): NotificationPushConfiguration =
        notificationsSdkConfigurationProvider.getPushConfiguration()
}
