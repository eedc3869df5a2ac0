/*
 * Exposes notification features through one injectable class. Activity update events come from the
 * SSE manager, navigation links and token registration come from the push manager, and push and
 * geofence enabling come from the SFMC manager. Every method except registerPush hands back its
 * manager's result with nothing added.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.notifications

import com.dorsafen.commons.core.kotlin.flow.retryDelayed
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.notificationssdk.application.PushManager
import com.dorsafen.talrezo.notificationssdk.application.SfmcManager
import com.dorsafen.talrezo.notificationssdk.application.SseManager
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class NotificationsSdkDataProvider @Inject constructor(
    private val sseManager: SseManager,
    private val pushManager: PushManager,
    private val sfmcManager: SfmcManager
) {
    fun getActivityUpdates(): Flow<LBActivityStep> {
        return sseManager.getActivityUpdateEvents()
    }

    fun getNavigationLinks(): Flow<NavigationLinksModel> {
        return pushManager.getNavigationLinks()
    }

    fun enablePushNotifications() {
        return sfmcManager.enablePushNotifications()
    }

    fun enableGeofenceMessaging() {
        return sfmcManager.enableGeofenceMessaging()
    }

    /**
     * Wraps the token registration flow with retryDelayed, passing a maximum of 10 attempts and a
     * delay of 10 seconds; this is the only method here that adds behaviour to what its manager
     * returns.
     */
    fun registerPush(metadataFilter: NotificationMetadataFilter): Flow<Unit> {
        return pushManager.tryRegisterToken(metadataFilter)
            .retryDelayed(
                maxAttempts = 10,
                delay = 10L,
                unit = TimeUnit.SECONDS
            )
    }
}
