/*
 * Exposes four push operations to callers by handing each to its own injected use case and
 * returning that use case's Flow unchanged. No state is kept and no dispatcher is applied here, so
 * each Flow's threading and emission behaviour is whatever its use case provides.
 */
package com.dorsafen.talrezo.notificationssdk.application

import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetChannelDataUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetNavigationLinksUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PushManager @Inject constructor(
    private val getNavigationLinksUseCase: GetNavigationLinksUseCase,
    private val getChannelDataUseCase: GetChannelDataUseCase,
    private val registerPushNotificationTokenUseCase: RegisterPushNotificationTokenUseCase,
    private val unregisterPushNotificationTokenUseCase: UnregisterPushNotificationTokenUseCase
) {

    fun getNavigationLinks(): Flow<NavigationLinksModel> = getNavigationLinksUseCase.execute()

    fun getChannelData(): Flow<NotificationChannelDataModel> = getChannelDataUseCase.execute()

    /**
     * The metadata filter goes straight through to the registration use case; this class neither
     * checks nor stores it.
     */
    fun tryRegisterToken(metadataFilter: NotificationMetadataFilter): Flow<Unit> =
        registerPushNotificationTokenUseCase.execute(metadataFilter)

    fun unregisterToken(): Flow<Unit> =
        unregisterPushNotificationTokenUseCase.execute()
}
