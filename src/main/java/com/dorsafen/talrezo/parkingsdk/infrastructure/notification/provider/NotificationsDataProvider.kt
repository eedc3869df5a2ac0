/*
 * Exposes the push manager's navigation-link and channel-data streams as properties so parking
 * code can read them without depending on the push manager directly.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.notification.provider

import com.dorsafen.talrezo.notificationssdk.application.PushManager
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class NotificationsDataProvider @Inject constructor(
    private val pushManager: PushManager
) {
    /**
     * Each read of this property, and of the one below, calls the push manager again rather than
     * keeping one flow.
     */
    val navigationLinks: Flow<NavigationLinksModel> get() = pushManager.getNavigationLinks()
    val channelData: Flow<NotificationChannelDataModel> get() = pushManager.getChannelData()
}
