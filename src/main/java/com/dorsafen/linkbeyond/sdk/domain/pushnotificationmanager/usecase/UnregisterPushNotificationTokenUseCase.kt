/*
 * Passes token unregistration to the repository; no token is supplied, so the repository
 * identifies the binding from the merchant, app and user ids alone.
 */
package com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.repository.IPushNotificationManagerRepository

class UnregisterPushNotificationTokenUseCase(
    private val pushNotificationManagerRepository: IPushNotificationManagerRepository
) {
    suspend fun execute(merchantId: String, appId: String, userId: String) {
        return pushNotificationManagerRepository.unregister(merchantId, appId, userId)
    }
}
