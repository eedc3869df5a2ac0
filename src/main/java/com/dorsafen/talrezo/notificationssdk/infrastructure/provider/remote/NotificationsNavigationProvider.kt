/*
 * Exposes the push configuration's navigation links and notification channel data through a lazily
 * created configuration provider, so nothing is resolved until the first read.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote

import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import javax.inject.Inject

class NotificationsNavigationProvider @Inject constructor(
    private val notificationsSdkConfigurationProvider: dagger.Lazy<NotificationsSdkConfigurationProvider>,
) {
    /**
     * Nothing is cached here; each read calls getPushConfiguration again and returns whatever it
     * gives at that moment.
     */
    val navigationLinks: NavigationLinksModel
        get() = notificationsSdkConfigurationProvider.get().getPushConfiguration().navigationLinks

    val channelData: NotificationChannelDataModel
        get() = notificationsSdkConfigurationProvider.get().getPushConfiguration().channelData
}
