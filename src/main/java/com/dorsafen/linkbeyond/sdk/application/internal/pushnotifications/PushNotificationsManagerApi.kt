/*
 * Registers and removes push-notification tokens for a user, passing the merchant and app
 * identifiers held by the shared LinkBeyondSDK instance to the matching use case on the IO
 * dispatcher. Both methods need merchantId and appId to be set first. If either is null, the !!
 * throws a NullPointerException that reaches the suspending caller.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.pushnotifications

import com.dorsafen.linkbeyond.sdk.application.IPushNotificationsManagerApi
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase.UnregisterPushNotificationTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PushNotificationsManagerApi(
    private val linkBeyondSDK: LinkBeyondSDK,
    private val registerPushNotificationTokenUseCase: RegisterPushNotificationTokenUseCase,
    private val unregisterPushNotificationTokenUseCase: UnregisterPushNotificationTokenUseCase
) : IPushNotificationsManagerApi {

    override suspend fun registerToken(
        userId: String,
        token: String
    ) {
        withContext(Dispatchers.IO) {
            // The identifiers are read when the IO block runs, so the use case gets whatever
            // values the SDK holds at that moment.
            val merchantId = linkBeyondSDK.merchantId!!
            val appId = linkBeyondSDK.appId!!

            registerPushNotificationTokenUseCase.execute(
                merchantId,
                appId,
                userId,
                token
            )
        }
    }

    override suspend fun unregisterToken(
        userId: String
    ) {
        withContext(Dispatchers.IO) {
            val merchantId = linkBeyondSDK.merchantId!!
            val appId = linkBeyondSDK.appId!!

            // Unlike registration, no token is passed here: the use case receives only the
            // merchant, app and user ids.
            unregisterPushNotificationTokenUseCase.execute(
                merchantId,
                appId,
                userId,
            )
        }
    }
}
