/*
 * Declares the notifications data contract that the use cases call. It offers two streams as
 * properties, reads and writes of preferences that return flows, a push registration that takes a
 * cache mode and a polling flag, and two enable calls with no result.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import kotlinx.coroutines.flow.Flow

interface INotificationsRepository {
    val activityUpdates: Flow<LBActivityStep>
    val navigationLinks: Flow<NavigationLinksModel>

    fun getNotificationsPreferences(cacheMode: CacheMode): Flow<NotificationsPreferenceModel>

    fun tryRegisterPush(
        cacheMode: CacheMode,
        shouldPoll: Boolean
    ): Flow<Unit>

    fun updateNotificationsPreferences(notificationsPreferenceModel: NotificationsPreferenceModel): Flow<Unit>

    /**
     * Returns Unit rather than a flow, so callers get no completion or failure signal from this or
     * enableGeofenceMessaging.
     */
    fun enablePushNotifications()

    fun enableGeofenceMessaging()
}
