/*
 * Declares the push-notification data operations that the push use cases delegate to. Each of the
 * five operations returns a Flow, and the interface itself sets no dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.repository

import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import kotlinx.coroutines.flow.Flow

interface IPushNotificationRepository {

    fun getNavigationLinks(): Flow<NavigationLinksModel>

    fun getChannelData(): Flow<NotificationChannelDataModel>

    /**
     * A null filter is allowed. RegisterPushNotificationTokenUseCase passes null when its caller
     * supplies none.
     */
    fun tryRegister(metadataFilters: NotificationMetadataFilter?): Flow<Unit>

    fun unregister(): Flow<Unit>

    fun clearPushUserData(): Flow<Unit>
}
